/*
 * Holds the server addresses and endpoint paths that the app's network code builds requests from,
 * plus one debug flag. BASE_URL, TEST_URL and IMAGE are full addresses. Most other constants are
 * paths with no leading slash, which fits appending them to BASE_URL, since it ends in a slash. A
 * few, such as hero, hindex and hfwrx, are already full addresses built by prefixing IMAGE.
 * supplier and delete_marks end in a slash so a further segment can follow, while customer_review
 * starts with one.
 */
package com.example.constants;

public class Constants {
	// 外网
	public static final String BASE_URL = "https://mall.shop.example/mall/api/v1/";
	// 测试
	public static final String TEST_URL = "http://mall.shop.example//mall/api/v1/";
	// 图片服务器域名
	public static final String IMAGE = "http://mall.shop.example";

	// 消息详情
	public static final String MESSAGE_articles = "http://mall.shop.example/articles/";

	// 首页列表显示项目
	public static final String hero = IMAGE + "/mall/api/v1/home/hraproject";

	// 创建订单
	public static final String newShop = "orders/new_order";

	// 修改购物车数量
	public static final String CartChange = "cart/change";
	// 删除购物车商品
	public static final String CartRM = "cart/rm";
	// 获取购物车
	public static final String Cart = "cart";

	// 用户登录
	public static final String login = "user/login";

	// 默认地址列表
	public static final String addresses = "addresses";

	// 商品
	public static final String product = "products";

	// 供应商专区
	public static final String supplierMl = "supplier";
	// 供应商专区分类
	public static final String supplier = "supplier/";

	// 商品分类接口
	public static final String categories = "categories";

	// 首页banner图片接口
	public static final String slider = "home/slider";
	// 首页项目
	public static final String bids = "ra_projects";
	// 首页商品销量排行
	public static final String home_sales = "products/tj_product_list";
	// 首页分类标签和商品列表
	public static final String descendants = "categories/descendants";
	// 首页 精品电商
	public static final String hot_products = "home/hot_products";

	// 发票内容详情
	public static final String invoices = "invoices";

	// 交易记录动态
	public static final String dynamic = "orders/dynamic";
	// 交易记录列表
	public static final String orders = "orders";

	// 删除 默认地址
	public static final String delete = "addresses/delete";
	// 删除收藏
	public static final String delete_marks = "user_marks/";

	// 登陆过后查询自身信息 我的接口
	public static final String my_info = "user/my_info";

	// 用户信息部分接口 修改个人里面内容
	public static final String user_info = "user/info";

	// 地址获取省之后获取市的接口
	public static final String next_select = "areas/next_select";
	// 地址省
	public static final String provinces = "areas/provinces";

	// 获取供应商项目
	public static final String gys_projects = "supmanage/projects";
	// 获取供应商产品报价
	public static final String gys_products = "supmanage/products";
	// 获取供应商订单信息
	public static final String orders_gys = "supmanage/orders";
	// 获取商品上架数量
	public static final String shelve_count = "supmanage/shelve_count";
	// 查询供应商信用
	public static final String supmanage = "supmanage/credits";
	// 确定中标
	public static final String deal_bids = "supmanage/deal_bids";

	/**
	 * A full address on the IMAGE host, unlike the relative fwrx path below.
	 */
	public static final String hfwrx = IMAGE + "/hfwrx";
	// 获取首页数据
	public static final String hindex = IMAGE + "/mall/api/v1/home/hrabid";
	// 首页信誉专区
	public static final String CREDIT = "home/credit";
	public static final String article = "home/article"; // 首页文章 下载 帮助
	/**
	 * Relative form of the articles path; MESSAGE_articles above is the full-address form on the
	 * IMAGE host.
	 */
	public static final String article_xq = "articles";// 返回文章数据
	// 获取电商以及服务
	public static final String fwrx = "home/fwrx";
	/**
	 * The name differs from the path it holds, so search by value when tracing where this endpoint
	 * is used.
	 */
	public static final String electricity = "home/center_suppliers";
	/**
	 * Relative, under home/ like the other home-page paths here.
	 */
	public static final String update = "home/android_apk";
	public static final String update_shop = "";

	// 采购需求
	public static final String purchase_demands = "purchase_demands";

	// 交易投诉
	public static final String complaints = "complaints";
	// 建议留言
	public static final String feedback = "feedbacks";
	// 默认所有商品分类
	public static final String roots_categories = "categories/roots";

	// 最新商品查询
	public static final String search = "home/search";
	// 忘记密码
	public static final String forget_password = "user/forget_password";
	// 商品订单评论接口
	public static final String customer_review = "/customer_review";
	// 收藏
	public static final String user_marks = "user_marks";
	// 订单条目
	public static final String order_item= "order_items";

	/**
	 * Fixed at true; as a static final constant it cannot change at run time, only by rebuilding.
	 */
	public static final boolean ISDEBUG = true;
}
