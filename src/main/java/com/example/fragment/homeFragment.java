/*
 * Builds the home tab: it wires the header's buttons to other screens or to the main activity's
 * category tab, shows a banner slider with an ad image, rotates article titles in a message line,
 * and checks for a newer app version. Loading runs as a chain driven by `handler`. `initDatas`
 * fetches the slider, or uses a cached copy when offline, and `initTitleDate` renders it and posts
 * arg1 200. That message runs `textGD`, which fetches the articles and posts 203, and 203 runs
 * `checkUpdate`. A background ticker posts to `handler_text` every 8 seconds, which shows
 * `articles[index]` in `tv_message` and moves `index` on. The category buttons share state with
 * the main activity through its static `type_id` and `tv_type`.
 */
package com.example.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.abase.AbaseApp;
import com.example.abase.BaseFragment;
import com.example.activity.CgznActivity;
import com.example.activity.DetailsActivity;
import com.example.activity.ElectricityActivity;
import com.example.activity.FwrxActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MainActivity;
import com.example.activity.MipcaActivityCapture;
import com.example.activity.TitleXqActivity;
import com.example.activity.XyggActivity;
import com.example.adapter.HotHorizontalListAdapter;
import com.example.httputils.HttpRequestListener;
import com.example.httputils.HttpUtils;
import com.example.httputils.NetUtil;
import com.example.model.Article;
import com.example.model.ArticleMode;
import com.example.model.ImageLb;
import com.example.model.Product;
import com.example.swiperefreshloadlistview.TypeListActivity;
import com.example.util.HomeViewPager;
import com.example.util.ToastUtil;
import com.example.util.UpData;
import com.example.util.ViewPagerUtils;
import com.example.view.AutoTextView;
import com.example.view.HorizontalListView;
import com.example.zh.yggc.shop.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener so that a view given to it can switch the main activity's
 * category tab, using that view's tag as the category id.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class homeFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Set once by `newInstance` and then handed out again. Fields such as `ticker`, `articles` and
     * `index` therefore belong to one object that persists across reloads.
     */
    public static homeFragment instance;
    private View headerView;
    /**
     * Stays null until `textGD` or the offline branch of `initDatas` first looks it up. After that
     * the field is the only way to reach it, because `handler_text` overwrites its view id.
     */
    private AutoTextView tv_message;
    /**
     * Holds the slider's indicator dots. It is hidden when the slider request fails and shown
     * again whenever a slider response is parsed.
     */
    private LinearLayout xiaodian;

    ViewPagerUtils viewPagerUtils;
    HomeViewPager vp;
    ImageView img_ggw;

    private HorizontalListView hor_list;
    private HotHorizontalListAdapter hor_adapter;
    private ArticleMode articleMode;
    /**
     * Null until the first article response with status true. The ticker that reads it is started
     * only after that response holds at least one article.
     */
    private List<Article> articles;
    /**
     * Banner image URLs, rebuilt from scratch on every slider parse and handed to a fresh
     * `ViewPagerUtils`.
     */
    private List<String> viewlists;

    boolean nowAction = false;

    /**
     * Position in `articles` of the next title to show. It wraps to 0 after the last one.
     */
    private int index = 0;
    /**
     * Started at most once, by the first non-empty article response, and never stopped or replaced
     * here.
     */
    private Thread ticker;

    /**
     * 首页获取中间消息
     */
    Handler handler_text = new Handler() {
        // Runs on the main thread for each tick of `MyThread`, so it can touch `tv_message`
        // directly. It ignores `msg.what`.
        @Override
        public void handleMessage(Message msg) {
            try {
                // An empty list skips the display. If the list is null, the exception is caught
                // below and the tick is dropped.
                if (articles.size() != 0) {
                    if (tv_message != null) {
                        if (articles.get(index) != null) {
                            tv_message.setText(articles.get(index).getTitle());
                            // Storing the article id as the view id lets the message's click
                            // listener read back which article is on screen.
                            tv_message.setId(articles.get(index).getId());
                        }
                    }
                }
                // With 3 articles, successive ticks show 0, 1, 2 and then 0 again, since `index`
                // resets once it reaches size-1.
                if (index == articles.size() - 1) {
                    //从头开始循环
                    index = 0;
                } else {
                    //播放紧接着的一条
                    index = index + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 接收消息
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only `arg1` is checked. 200 means the slider step has finished and 203 means the
            // article step has finished. Any other value does nothing.
            switch (msg.arg1) {
                case 200:
                    textGD();
                    break;
                case 203:
                    checkUpdate();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static homeFragment newInstance() {
        if (instance == null) {
            instance = new homeFragment();
        }
        return instance;
    }

    List<Product> products = new ArrayList<>();

    /**
     * 检查APP版本信息
     */
    public void checkUpdate() {
        // Offline, no request is made and the check is skipped.
        if (NetUtil.isAvailable(getActivity())) {
            HttpUtils.executeGet(getActivity(),
                    "https://www.store.example/api/v1/update.do",
                    null,
                    new HttpRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject js = new JSONObject(result);
                                // `getBoolean` and `getString` throw `JSONException` when a key is
                                // missing. That exception is caught below, so a malformed reply
                                // just means no update prompt.
                                boolean status = js.getBoolean("status");
                                if (status) {
                                    JSONObject json = new JSONObject(js.getString("data"));
                                    PackageManager manager = getActivity().getPackageManager();
                                    // The installed `versionName` is what gets compared with the
                                    // server's version string.
                                    PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                                    // Both versions are compared part by part as numbers, a
                                    // missing part counting as 0 and the letters from the first
                                    // one on left out. For example, "1.10.0" is newer than "1.9.5"
                                    // and "1.1" than "1.0.9", and an update is offered only when
                                    // the server's version is newer.
                                    String[] oldVersion = info.versionName.split("\\.");
                                    String[] newVersion = json.getString("version").split("\\.");
                                    int diff = 0;
                                    // The loop stops at the first part that differs. For example,
                                    // with installed "2.0" and server "2.0-beta", part 0 gives 2-2
                                    // and part 1 gives 0-0, so `diff` stays 0 and no update is
                                    // offered.
                                    for (int i = 0; diff == 0 && i < Math.max(oldVersion.length, newVersion.length); i++) {
                                        // Prefixing "0" keeps an empty or letter-first part
                                        // parseable. For example, a part "rc1" is cut to "" and
                                        // parses as 0, while "05" parses as 5.
                                        diff = Integer.parseInt("0" + (i < newVersion.length ? newVersion[i] : "").replaceAll("\\D.*", ""))
                                                - Integer.parseInt("0" + (i < oldVersion.length ? oldVersion[i] : "").replaceAll("\\D.*", ""));
                                    }
                                    if (diff > 0) {
                                        Log.i("TAG", json.getString("downloadUrl"));
                                        // The server returns a path, which is appended to the
                                        // site's base address before `UpData` starts the download
                                        // flow.
                                        new UpData(getActivity(), "https://www.store.example" + json.getString("downloadUrl")).initDatas();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                        // Failures are ignored and the user sees nothing.
                        @Override
                        public void onFailure(int errCode, String reason) {
                        }
                    });
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Every other view wired below is looked up inside `headerView`, not in the whole content
        // view.
        headerView = contentView.findViewById(R.id.headerView);
        headerView.findViewById(R.id.xygg).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                XyggActivity.class);
                        startActivity(in);
                    }
                });
        /**
         * 特货专区
         */
        headerView.findViewById(R.id.thzq).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The category id goes into the static `MainActivity.type_id` before the
                        // tab is checked, so the id is already set when that tab changes state.
                        MainActivity.type_id = "special";
                        MainActivity.tv_type.setChecked(true);
                    }
                });
        /**
         * 重要通知
         */
        headerView.findViewById(R.id.zytz).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                CgznActivity.class);
                        // `CgznActivity` serves three sections, and this "type" extra selects
                        // which one it shows.
                        in.putExtra("type", "重要通知");
                        startActivity(in);
                    }
                });
        /**
         * 采购指南
         */
        headerView.findViewById(R.id.cgzn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                CgznActivity.class);
                        in.putExtra("type", "采购指南");
                        startActivity(in);
                    }
                });
        /**
         * 服务热线
         */
        headerView.findViewById(R.id.fwrx).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                FwrxActivity.class);
                        startActivity(in);
                    }
                });
        /**
         * 店商名录
         */
        headerView.findViewById(R.id.dsml).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                CgznActivity.class);
                        in.putExtra("type", "店商名录");
                        startActivity(in);
                    }
                });

        headerView.findViewById(R.id.dszq).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(getActivity(),
                                ElectricityActivity.class);
                        startActivity(in);
                        // Unlike the other buttons, this one also finishes the hosting activity
                        // after starting the new screen.
                        getActivity().finish();
                    }
                });
        /**
         *分享
         */
        headerView.findViewById(R.id.btn_shared).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet offers exactly these five targets, in this order.
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

                // Each outcome of a share is reported to the user as a short toast naming the
                // platform.
                UMShareListener shareListener = new UMShareListener() {

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
                    }
                };
                // The app icon is decoded again on every tap and sent as the shared image.
                UMImage image = new UMImage(getActivity(),
                        BitmapFactory.decodeResource(getResources(), R
                                .drawable.icon));
                // The share text, title and link all come from string resources, so they can be
                // changed without touching this code.
                new ShareAction(
                        getActivity())
                        .setDisplayList(displaylist)
                        .setListenerList(shareListener)
                        .withText(
                                getResources().getString(R.string.sharetext))
                        .withTitle(getResources().getString(R.string.sharetitle))
                        .withTargetUrl(
                                getResources().getString(
                                        R.string.shareuil)).withMedia(image).open();
            }
        });
        /**
         * 扫一扫
         */
        headerView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), MipcaActivityCapture.class);
                startActivity(in);
            }
        });

        /**
         * 政企专区
         */
        headerView.findViewById(R.id.zgzq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.type_id = "polity_work";
                MainActivity.tv_type.setChecked(true);
            }
        });
        EditText edit = (EditText) headerView.findViewById(R.id.edit);
        // `TYPE_NULL` keeps the keyboard from opening, so the field acts as a search button.
        // Tapping it casts the host to `MainActivity`, which must be the activity this fragment
        // lives in.
        edit.setInputType(InputType.TYPE_NULL);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).search(1);
            }
        });

        headerView.findViewById(R.id.rl_shopping1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(),
                        TypeListActivity.class);
                // `rl_shopping1` and `img_shopping3` both send `ishome` 3, while `img_shopping2`
                // sends 2.
                in.putExtra("ishome", 3);
                startActivity(in);
            }
        });
        headerView.findViewById(R.id.img_shopping2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(),
                        TypeListActivity.class);
                in.putExtra("ishome", 2);
                startActivity(in);
            }
        });
        headerView.findViewById(R.id.img_shopping3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(),
                        TypeListActivity.class);
                in.putExtra("ishome", 3);
                startActivity(in);
            }
        });

        vp = (HomeViewPager) headerView.findViewById(R.id.vp);
        xiaodian = (LinearLayout) headerView.findViewById(R.id.xiaodian);


        img_ggw = (ImageView) headerView.findViewById(R.id.img_ggw);
        // 点击滚动消息打开这条公告: 消息的 id 就是文章 id
        headerView.findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id extra is whatever article id `handler_text` last stored. Before the first
                // tick, the view still carries its layout id.
                Intent in = new Intent(getActivity(), TitleXqActivity.class);
                in.putExtra("id", v.getId());
                startActivity(in);
            }
        });

        // Starts the load chain, which goes from the slider to the articles to the update check.
        initDatas();
    }

    /**
     * 加载数据
     */
    public void initDatas() {
        // Every branch below dismisses this progress bar, including the request callbacks.
        showProgressBar();
        if (NetUtil.isAvailable(getActivity())) {
            HttpUtils.executeGet(getActivity(),
                    "home/slider",
                    null,
                    new HttpRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            dismissProgressBar();
                            Log.i("TAG", result);
                            // The raw slider reply is cached so that the offline branch below can
                            // render the last banners.
                            AbaseApp.saveTitle(result);
                            initTitleDate(result);

                        }

                        @Override
                        public void onFailure(int errCode, String reason) {
                            dismissProgressBar();
                            // A failed slider request still posts 200, so the article request and
                            // then the update check still run.
                            xiaodian.setVisibility(View.GONE);
                            // 发送handler
                            Message message = new Message();
                            message.arg1 = 200;
                            handler.sendMessage(message);

                        }
                    });
        } else if (AbaseApp.getTitle().length() > 0) {
            dismissProgressBar();
            initTitleDate(AbaseApp.getTitle());
            // 消息的 id 换成文章 id 后就找不到它了, 所以只找一次 (同 textGD)
            if (tv_message == null) tv_message = (AutoTextView) headerView.findViewById(R.id.tv_message);
            tv_message.setText("热烈庆祝军网商城上线！");
        } else {
            // Offline with no cache, only a toast is shown. No 200 is posted, so the article and
            // update steps do not run.
            dismissProgressBar();
            ToastUtil.show(getActivity(), "请检查网络连接");
        }
    }


    public void initTitleDate(String result) {
        // The dots are made visible before parsing, so they stay visible even when the reply's
        // status is false.
        xiaodian.setVisibility(View.VISIBLE);
        try {
            JSONObject js = new JSONObject(result);
            boolean status = js.getBoolean("status");
            if (status) {
                xiaodian.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // Gson maps the whole reply onto `ImageLb`, and one image URL per banner entry is
                // collected into `viewlists`.
                ImageLb imageLb = gson.fromJson(result, ImageLb.class);
                viewlists = new ArrayList<String>();
                for (int i = 0; i < imageLb.getData().getBanner().size(); i++) {
                    viewlists.add(imageLb.getData().getBanner().get(i).getImage_url());
                }
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.banner_top) // 设置图片下载期间显示的图片
                        .showImageOnFail(R.drawable.banner_top) // 设置图片加载/解码过程中错误时候显示的图片
                        .showImageForEmptyUri(R.drawable.ic_launcher) // 设置图片Uri为空的时候显示的图片
                        .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                        .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader imageLoader = ImageLoader.getInstance();
                // Only the first ad entry is used, and its URL is appended to the base address.
                // With no ad entries, the bare base address is passed.
                imageLoader.displayImage("http://mall.store.example"
                                + (imageLb.getData().getAdv().size() != 0 ?
                                imageLb.getData().getAdv().get(0).getImage_url() : ""),
                        img_ggw, options);
                // A new `ViewPagerUtils` is built on each load, bound to the same pager and dot
                // container.
                viewPagerUtils = new ViewPagerUtils(getActivity(), vp, xiaodian, viewlists);
                viewPagerUtils.initViewData(viewlists);
            } else {
                // Only the login-required message clears the token and opens `LoginActivity`.
                // Other error messages are dropped, and a missing error_message key throws into
                // the catch below.
                if (js.getString("error_message").equals("请先登录")) {
                    //清除令牌,跳转到未登录界面
                    AbaseApp.removeToken();
                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    startActivity(in);
                }
            }
            // 发送handler
            Message message = new Message();
            // Posting 200 after every parsed reply, whatever its status, is what keeps the chain
            // moving on to `textGD`.
            message.arg1 = 200;
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            // 发送handler
            Message message = new Message();
            // A reply that is not valid JSON still posts 200, so the article step is not skipped.
            message.arg1 = 200;
            handler.sendMessage(message);
        }
    }

    /**
     * The product id sent to DetailsActivity is taken from the clicked item view's id, not from
     * the position.
     */
    private void fidId() {
        hor_list = (HorizontalListView) headerView.findViewById(R.id.hor_list);
        hor_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent in = new Intent(getActivity(), DetailsActivity.class);
                in.putExtra("id", view.getId());
                getActivity().startActivity(in);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK, which the share sheet opened above uses
        // to report back to its listener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode,
                resultCode, data);
    }

    /**
     * 获取首页滚动消息
     */
    private void textGD() {
        // Every server outcome below sends 203, so the version check runs after success, failure,
        // bad JSON or a login error. When offline, 203 is not sent and the check is skipped.
        // 消息的 id 已换成文章 id 后就找不到它了, 所以只找一次
        if (tv_message == null) tv_message = (AutoTextView) headerView.findViewById(R.id.tv_message);

        // Each call issues a new article request, and that request always ends by posting 203.
        if (NetUtil.isAvailable(getActivity())) {
            HttpUtils.executeGet(getActivity(),
                    "home/article",
                    null,
                    new HttpRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("TAG", "TV" + result);
                            try {
                                JSONObject js = new JSONObject(result);
                                boolean status = js.getBoolean("status");
                                if (status) {
                                    Gson gson = new Gson();
                                    // Replacing `articles` changes what the already running ticker
                                    // shows from its next tick onward. `index` is not reset here.
                                    articleMode = gson.fromJson(result, ArticleMode.class);
                                    articles = articleMode.getData();
                                    if (articles.size() != 0) {
                                        // The first non-empty result starts the one ticker thread
                                        // that drives handler_text; reloads reuse it.
                                        if (ticker == null) {
                                            ticker = new Thread(new MyThread());
                                            ticker.start();
                                        }
                                    } else {
                                        // With an empty list, `handler_text` displays nothing, so
                                        // the text is cleared here.
                                        tv_message.setText("");
                                    }
                                    // 发送handler
                                    Message message = new Message();
                                    message.arg1 = 203;
                                    handler.sendMessage(message);
                                } else {
                                    // The login-required error is handled the same way as in
                                    // `initTitleDate`: the token is cleared and the login screen
                                    // opens.
                                    if (js.getString("error_message").equals("请先登录")) {
                                        //清除令牌,跳转到未登录界面
                                        AbaseApp.removeToken();
                                        Intent in = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(in);
                                    }
                                    // 发送handler
                                    Message message = new Message();
                                    message.arg1 = 203;
                                    handler.sendMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // 发送handler
                                Message message = new Message();
                                message.arg1 = 203;
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String reason) {
                            // 发送handler
                            Message message = new Message();
                            message.arg1 = 203;
                            handler.sendMessage(message);
                        }
                    });
        } else {
            // Offline, the message line is blanked and the update check that 203 would trigger is
            // skipped.
            tv_message.setText(" ");
        }

    }

    /**
     * Loops forever, posting one message to `handler_text` every 8 seconds. An interrupt is only
     * logged and the loop goes on, so the ticker keeps running for the life of the process.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    //消息滚动间隔时间
                    Thread.sleep(8000);
                    Message message = new Message();
                    // `handler_text` never reads `what`, so this value has no effect on what it
                    // does.
                    message.what = 1; //标志是哪个线程传数据
                    handler_text.sendMessage(message);//发送消息
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void reloadData() {
        // Clears any category chosen from the header, then reruns the whole chain: slider,
        // articles and update check.
        MainActivity.type_id = "";
        initDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry a non-null tag, and its string form becomes the category id
        // before the type tab is checked.
        MainActivity.type_id = view.getTag().toString();
        MainActivity.tv_type.setChecked(true);
    }
}
