package com.example.zh.yggc.shop;

/**
 * Resource ID constants for animations, attributes, colors and dimensions.
 */
public final class R {

	public static final class anim {

		public static final int actionsheet_dialog_in = 0x7f050000;

		public static final int actionsheet_dialog_out = 0x7f050001;

		public static final int activity_in_right_left_anim = 0x7f050002;

		public static final int activity_none_anim = 0x7f050003;

		public static final int activity_out_left_right_anim = 0x7f050004;

		public static final int fade_ins = 0x7f050005;

		public static final int umeng_socialize_fade_in = 0x7f050006;

		public static final int umeng_socialize_fade_out = 0x7f050007;

		public static final int umeng_socialize_shareboard_animation_in = 0x7f050008;

		public static final int umeng_socialize_shareboard_animation_out = 0x7f050009;

		public static final int umeng_socialize_slide_in_from_bottom = 0x7f05000a;

		public static final int umeng_socialize_slide_out_from_bottom = 0x7f05000b;
	}

	public static final class attr {

		public static final int border_color = 0x7f010007;

		public static final int border_overlay = 0x7f010008;

		public static final int ci_animator = 0x7f01000c;

		public static final int ci_animator_reverse = 0x7f01000d;

		public static final int ci_drawable = 0x7f01000e;

		public static final int ci_drawable_unselected = 0x7f01000f;

		public static final int ci_height = 0x7f01000a;

		public static final int ci_margin = 0x7f01000b;

		public static final int ci_width = 0x7f010009;

		public static final int drag_edge = 0x7f010000;

		public static final int drawSelectorOnTop = 0x7f010010;

		public static final int fborder_width = 0x7f010006;

		public static final int gif = 0x7f010003;

		public static final int gifMoviewViewStyle = 0x7f010005;

		public static final int lineColor = 0x7f010014;

		public static final int numColumns = 0x7f010011;

		public static final int paused = 0x7f010004;

		public static final int show_mode = 0x7f010001;

		public static final int text1_color = 0x7f010013;

		public static final int text1_size = 0x7f010012;

		public static final int textSize = 0x7f010002;
	}

	public static final class color {

		public static final int actionsheet_blue = 0x7f070400;

		public static final int b2_hint_color = 0x7f07000d;

		public static final int backgroundColor1 = 0x7f070001;

		public static final int backgroundColorPress1 = 0x7f070002;

		public static final int bg_color = 0x7f070013;

		public static final int black_323232 = 0x7f070030;

		public static final int black_gray = 0x7f070019;

		public static final int blue_2c9fa6 = 0x7f07002f;

		public static final int buyShopping = 0x7f07002c;

		public static final int click_grey_bg = 0x7f070017;

		public static final int cyLike = 0x7f07001e;

		public static final int et_line = 0x7f070014;

		public static final int gray = 0x7f070028;

		public static final int gray1 = 0x7f070021;

		public static final int gray2 = 0x7f070022;

		public static final int green = 0x7f070024;

		public static final int green_color = 0x7f070004;

		public static final int green_record = 0x7f070025;

		public static final int grey = 0x7f070015;

		public static final int grey_aoaoao = 0x7f070018;

		public static final int grey_bcbcbc = 0x7f070033;

		public static final int grey_d8d8d8 = 0x7f070031;

		public static final int grey_dcdcdc = 0x7f070032;

		public static final int grey_hint_color = 0x7f07000c;

		public static final int hengxian = 0x7f070029;

		public static final int hintcolor = 0x7f07001d;

		public static final int hx_invoice = 0x7f07002e;

		public static final int imgColor = 0x7f07002a;

		public static final int light_grey = 0x7f07000e;

		public static final int lightgreen = 0x7f070023;

		public static final int main_color = 0x7f070009;

		public static final int main_red = 0x7f070006;

		public static final int navpage = 0x7f07001c;

		public static final int pink_color = 0x7f07001a;

		public static final int possible_result_points = 0x7f070000;

		public static final int province_line_border = 0x7f070008;

		public static final int rbt_evaluate_chaptxt_color = 0x7f070041;

		public static final int rbt_evaluate_haoptxt_color = 0x7f070042;

		public static final int rbt_evaluate_zhongptxt_color = 0x7f070043;

		public static final int red = 0x7f070016;

		public static final int result_text = 0x7f070026;

		public static final int result_view = 0x7f070027;

		public static final int shoppingBg = 0x7f07002d;

		public static final int shoppingName = 0x7f07002b;

		public static final int sub_main_color = 0x7f07000a;

		public static final int tab_text_default = 0x7f070011;

		public static final int tab_text_focus = 0x7f070012;

		public static final int text_color = 0x7f070005;

		public static final int toast_color = 0x7f07000f;

		public static final int tv_black = 0x7f070003;

		public static final int type_bg = 0x7f07000b;

		public static final int umeng_socialize_color_group = 0x7f070035;

		public static final int umeng_socialize_comments_bg = 0x7f070034;

		public static final int umeng_socialize_divider = 0x7f070038;

		public static final int umeng_socialize_edit_bg = 0x7f07003f;

		public static final int umeng_socialize_grid_divider_line = 0x7f070040;

		public static final int umeng_socialize_list_item_bgcolor = 0x7f070037;

		public static final int umeng_socialize_list_item_textcolor = 0x7f070036;

		public static final int umeng_socialize_text_friends_list = 0x7f07003b;

		public static final int umeng_socialize_text_share_content = 0x7f07003c;

		public static final int umeng_socialize_text_time = 0x7f070039;

		public static final int umeng_socialize_text_title = 0x7f07003a;

		public static final int umeng_socialize_text_ucenter = 0x7f07003e;

		public static final int umeng_socialize_ucenter_bg = 0x7f07003d;

		public static final int viewfinder_laser = 0x7f07001f;

		public static final int viewfinder_mask = 0x7f070020;

		public static final int white = 0x7f070010;

		public static final int white_f0f0f0 = 0x7f070007;

		public static final int yellow_btn = 0x7f07001b;
	}

	// 尺寸
	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f080000;

		public static final int activity_vertical_margin = 0x7f080001;

		public static final int alphabet_size = 0x7f08139b;

		public static final int app_icon_size = 0x7f080007;

		public static final int eBigRatingBar = 0x7f080010;

		public static final int eSmallRatingBar = 0x7f080011;

		public static final int fastscroll_overlay_size = 0x7f08000a;

		public static final int fastscroll_thumb_height = 0x7f08000c;

		public static final int fastscroll_thumb_width = 0x7f08000b;

		public static final int list_divider = 0x7f080002;

		public static final int margin = 0x7f080003;

		public static final int more_window_item_margin = 0x7f080004;

		public static final int progressBar = 0x7f08000f;

		public static final int px1 = 0x7f080012;

		public static final int px10 = 0x7f08001b;

		public static final int px100 = 0x7f080075;

		public static final int px1000 = 0x7f0803f9;

		public static final int px101 = 0x7f080076;

		public static final int px102 = 0x7f080077;

		public static final int px103 = 0x7f080078;

		public static final int px104 = 0x7f080079;

		public static final int px105 = 0x7f08007a;

		public static final int px106 = 0x7f08007b;

		public static final int px107 = 0x7f08007c;

		public static final int px108 = 0x7f08007d;

		public static final int px109 = 0x7f08007e;

		public static final int px11 = 0x7f08001c;

		public static final int px110 = 0x7f08007f;

		public static final int px111 = 0x7f080080;

		public static final int px112 = 0x7f080081;

		public static final int px113 = 0x7f080082;

		public static final int px114 = 0x7f080083;

		public static final int px115 = 0x7f080084;

		public static final int px116 = 0x7f080085;

		public static final int px117 = 0x7f080086;

		public static final int px118 = 0x7f080087;

		public static final int px119 = 0x7f080088;

		public static final int px12 = 0x7f08001d;

		public static final int px120 = 0x7f080089;

		public static final int px121 = 0x7f08008a;

		public static final int px122 = 0x7f08008b;

		public static final int px123 = 0x7f08008c;

		public static final int px124 = 0x7f08008d;

		public static final int px125 = 0x7f08008e;

		public static final int px126 = 0x7f08008f;

		public static final int px127 = 0x7f080090;

		public static final int px128 = 0x7f080091;

		public static final int px129 = 0x7f080092;

		public static final int px13 = 0x7f08001e;

		public static final int px130 = 0x7f080093;

		public static final int px131 = 0x7f080094;

		public static final int px132 = 0x7f080095;

		public static final int px133 = 0x7f080096;

		public static final int px134 = 0x7f080097;

		public static final int px135 = 0x7f080098;

		public static final int px136 = 0x7f080099;

		public static final int px137 = 0x7f08009a;

		public static final int px138 = 0x7f08009b;

		public static final int px139 = 0x7f08009c;

		public static final int px14 = 0x7f08001f;

		public static final int px140 = 0x7f08009d;

		public static final int px141 = 0x7f08009e;

		public static final int px142 = 0x7f08009f;

		public static final int px143 = 0x7f0800a0;

		public static final int px144 = 0x7f0800a1;

		public static final int px145 = 0x7f0800a2;

		public static final int px146 = 0x7f0800a3;

		public static final int px147 = 0x7f0800a4;

		public static final int px148 = 0x7f0800a5;

		public static final int px149 = 0x7f0800a6;

		public static final int px15 = 0x7f080020;

		public static final int px150 = 0x7f0800a7;

		public static final int px151 = 0x7f0800a8;

		public static final int px152 = 0x7f0800a9;

		public static final int px153 = 0x7f0800aa;

		public static final int px154 = 0x7f0800ab;

		public static final int px155 = 0x7f0800ac;

		public static final int px156 = 0x7f0800ad;

		public static final int px157 = 0x7f0800ae;

		public static final int px158 = 0x7f0800af;

		public static final int px159 = 0x7f0800b0;

		public static final int px16 = 0x7f080021;

		public static final int px160 = 0x7f0800b1;

		public static final int px161 = 0x7f0800b2;

		public static final int px162 = 0x7f0800b3;

		public static final int px163 = 0x7f0800b4;

		public static final int px164 = 0x7f0800b5;

		public static final int px165 = 0x7f0800b6;

		public static final int px166 = 0x7f0800b7;

		public static final int px167 = 0x7f0800b8;

		public static final int px168 = 0x7f0800b9;

		public static final int px169 = 0x7f0800ba;

		public static final int px17 = 0x7f080022;

		public static final int px170 = 0x7f0800bb;

		public static final int px171 = 0x7f0800bc;

		public static final int px172 = 0x7f0800bd;

		public static final int px173 = 0x7f0800be;

		public static final int px174 = 0x7f0800bf;

		public static final int px175 = 0x7f0800c0;

		public static final int px176 = 0x7f0800c1;

		public static final int px177 = 0x7f0800c2;

		public static final int px178 = 0x7f0800c3;

		public static final int px179 = 0x7f0800c4;

		public static final int px18 = 0x7f080023;

		public static final int px180 = 0x7f0800c5;

		public static final int px181 = 0x7f0800c6;

		public static final int px182 = 0x7f0800c7;

		public static final int px183 = 0x7f0800c8;

		public static final int px184 = 0x7f0800c9;

		public static final int px185 = 0x7f0800ca;

		public static final int px186 = 0x7f0800cb;

		public static final int px187 = 0x7f0800cc;

		public static final int px188 = 0x7f0800cd;

		public static final int px189 = 0x7f0800ce;

		public static final int px19 = 0x7f080024;

		public static final int px190 = 0x7f0800cf;

		public static final int px191 = 0x7f0800d0;

		public static final int px192 = 0x7f0800d1;

		public static final int px193 = 0x7f0800d2;

		public static final int px194 = 0x7f0800d3;

		public static final int px195 = 0x7f0800d4;

		public static final int px196 = 0x7f0800d5;

		public static final int px197 = 0x7f0800d6;

		public static final int px198 = 0x7f0800d7;

		public static final int px199 = 0x7f0800d8;

		public static final int px2 = 0x7f080013;

		public static final int px20 = 0x7f080025;

		public static final int px200 = 0x7f0800d9;

		public static final int px201 = 0x7f0800da;

		public static final int px202 = 0x7f0800db;

		public static final int px203 = 0x7f0800dc;

		public static final int px204 = 0x7f0800dd;

		public static final int px205 = 0x7f0800de;

		public static final int px206 = 0x7f0800df;

		public static final int px207 = 0x7f0800e0;

		public static final int px208 = 0x7f0800e1;

		public static final int px209 = 0x7f0800e2;

		public static final int px21 = 0x7f080026;

		public static final int px210 = 0x7f0800e3;

		public static final int px211 = 0x7f0800e4;

		public static final int px212 = 0x7f0800e5;

		public static final int px213 = 0x7f0800e6;

		public static final int px214 = 0x7f0800e7;

		public static final int px215 = 0x7f0800e8;

		public static final int px216 = 0x7f0800e9;

		public static final int px217 = 0x7f0800ea;

		public static final int px218 = 0x7f0800eb;

		public static final int px219 = 0x7f0800ec;

		public static final int px22 = 0x7f080027;

		public static final int px220 = 0x7f0800ed;

		public static final int px221 = 0x7f0800ee;

		public static final int px222 = 0x7f0800ef;

		public static final int px223 = 0x7f0800f0;

		public static final int px224 = 0x7f0800f1;

		public static final int px225 = 0x7f0800f2;

		public static final int px226 = 0x7f0800f3;

		public static final int px227 = 0x7f0800f4;

		public static final int px228 = 0x7f0800f5;

		public static final int px229 = 0x7f0800f6;

		public static final int px23 = 0x7f080028;

		public static final int px230 = 0x7f0800f7;

		public static final int px231 = 0x7f0800f8;

		public static final int px232 = 0x7f0800f9;

		public static final int px233 = 0x7f0800fa;

		public static final int px234 = 0x7f0800fb;

		public static final int px235 = 0x7f0800fc;

		public static final int px236 = 0x7f0800fd;

		public static final int px237 = 0x7f0800fe;

		public static final int px238 = 0x7f0800ff;

		public static final int px239 = 0x7f080100;

		public static final int px24 = 0x7f080029;

		public static final int px240 = 0x7f080101;

		public static final int px241 = 0x7f080102;

		public static final int px242 = 0x7f080103;

		public static final int px243 = 0x7f080104;

		public static final int px244 = 0x7f080105;

		public static final int px245 = 0x7f080106;

		public static final int px246 = 0x7f080107;

		public static final int px247 = 0x7f080108;

		public static final int px248 = 0x7f080109;

		public static final int px249 = 0x7f08010a;

		public static final int px25 = 0x7f08002a;

		public static final int px250 = 0x7f08010b;

		public static final int px251 = 0x7f08010c;

		public static final int px252 = 0x7f08010d;

		public static final int px253 = 0x7f08010e;

		public static final int px254 = 0x7f08010f;

		public static final int px255 = 0x7f080110;

		public static final int px256 = 0x7f080111;

		public static final int px257 = 0x7f080112;

		public static final int px258 = 0x7f080113;

		public static final int px259 = 0x7f080114;

		public static final int px26 = 0x7f08002b;

		public static final int px260 = 0x7f080115;

		public static final int px261 = 0x7f080116;

		public static final int px262 = 0x7f080117;

		public static final int px263 = 0x7f080118;

		public static final int px264 = 0x7f080119;

		public static final int px265 = 0x7f08011a;

		public static final int px266 = 0x7f08011b;

		public static final int px267 = 0x7f08011c;

		public static final int px268 = 0x7f08011d;

		public static final int px269 = 0x7f08011e;

		public static final int px27 = 0x7f08002c;

		public static final int px270 = 0x7f08011f;

		public static final int px271 = 0x7f080120;

		public static final int px272 = 0x7f080121;

		public static final int px273 = 0x7f080122;

		public static final int px274 = 0x7f080123;

		public static final int px275 = 0x7f080124;

		public static final int px276 = 0x7f080125;

		public static final int px277 = 0x7f080126;

		public static final int px278 = 0x7f080127;

		public static final int px279 = 0x7f080128;

		public static final int px28 = 0x7f08002d;

		public static final int px280 = 0x7f080129;

		public static final int px281 = 0x7f08012a;

		public static final int px282 = 0x7f08012b;

		public static final int px283 = 0x7f08012c;

		public static final int px284 = 0x7f08012d;

		public static final int px285 = 0x7f08012e;

		public static final int px286 = 0x7f08012f;

		public static final int px287 = 0x7f080130;

		public static final int px288 = 0x7f080131;

		public static final int px289 = 0x7f080132;

		public static final int px29 = 0x7f08002e;

		public static final int px290 = 0x7f080133;

		public static final int px291 = 0x7f080134;

		public static final int px292 = 0x7f080135;

		public static final int px293 = 0x7f080136;

		public static final int px294 = 0x7f080137;

		public static final int px295 = 0x7f080138;

		public static final int px296 = 0x7f080139;

		public static final int px297 = 0x7f08013a;

		public static final int px298 = 0x7f08013b;

		public static final int px299 = 0x7f08013c;

		public static final int px3 = 0x7f080014;

		public static final int px30 = 0x7f08002f;

		public static final int px300 = 0x7f08013d;

		public static final int px301 = 0x7f08013e;

		public static final int px302 = 0x7f08013f;

		public static final int px303 = 0x7f080140;

		public static final int px304 = 0x7f080141;

		public static final int px305 = 0x7f080142;

		public static final int px306 = 0x7f080143;

		public static final int px307 = 0x7f080144;

		public static final int px308 = 0x7f080145;

		public static final int px309 = 0x7f080146;

		public static final int px31 = 0x7f080030;

		public static final int px310 = 0x7f080147;

		public static final int px311 = 0x7f080148;

		public static final int px312 = 0x7f080149;

		public static final int px313 = 0x7f08014a;

		public static final int px314 = 0x7f08014b;

		public static final int px315 = 0x7f08014c;

		public static final int px316 = 0x7f08014d;

		public static final int px317 = 0x7f08014e;

		public static final int px318 = 0x7f08014f;

		public static final int px319 = 0x7f080150;

		public static final int px32 = 0x7f080031;

		public static final int px320 = 0x7f080151;

		public static final int px321 = 0x7f080152;

		public static final int px322 = 0x7f080153;

		public static final int px323 = 0x7f080154;

		public static final int px324 = 0x7f080155;

		public static final int px325 = 0x7f080156;

		public static final int px326 = 0x7f080157;

		public static final int px327 = 0x7f080158;

		public static final int px328 = 0x7f080159;

		public static final int px329 = 0x7f08015a;

		public static final int px33 = 0x7f080032;

		public static final int px330 = 0x7f08015b;

		public static final int px331 = 0x7f08015c;

		public static final int px332 = 0x7f08015d;

		public static final int px333 = 0x7f08015e;

		public static final int px334 = 0x7f08015f;

		public static final int px335 = 0x7f080160;

		public static final int px336 = 0x7f080161;

		public static final int px337 = 0x7f080162;

		public static final int px338 = 0x7f080163;

		public static final int px339 = 0x7f080164;

		public static final int px34 = 0x7f080033;

		public static final int px340 = 0x7f080165;

		public static final int px341 = 0x7f080166;

		public static final int px342 = 0x7f080167;

		public static final int px343 = 0x7f080168;

		public static final int px344 = 0x7f080169;

		public static final int px345 = 0x7f08016a;

		public static final int px346 = 0x7f08016b;

		public static final int px347 = 0x7f08016c;

		public static final int px348 = 0x7f08016d;

		public static final int px349 = 0x7f08016e;

		public static final int px35 = 0x7f080034;

		public static final int px350 = 0x7f08016f;

		public static final int px351 = 0x7f080170;

		public static final int px352 = 0x7f080171;

		public static final int px353 = 0x7f080172;

		public static final int px354 = 0x7f080173;

		public static final int px355 = 0x7f080174;

		public static final int px356 = 0x7f080175;

		public static final int px357 = 0x7f080176;

		public static final int px358 = 0x7f080177;

		public static final int px359 = 0x7f080178;

		public static final int px36 = 0x7f080035;

		public static final int px360 = 0x7f080179;

		public static final int px361 = 0x7f08017a;

		public static final int px362 = 0x7f08017b;

		public static final int px363 = 0x7f08017c;

		public static final int px364 = 0x7f08017d;

		public static final int px365 = 0x7f08017e;

		public static final int px366 = 0x7f08017f;

		public static final int px367 = 0x7f080180;

		public static final int px368 = 0x7f080181;

		public static final int px369 = 0x7f080182;

		public static final int px37 = 0x7f080036;

		public static final int px370 = 0x7f080183;

		public static final int px371 = 0x7f080184;

		public static final int px372 = 0x7f080185;

		public static final int px373 = 0x7f080186;

		public static final int px374 = 0x7f080187;

		public static final int px375 = 0x7f080188;

		public static final int px376 = 0x7f080189;

		public static final int px377 = 0x7f08018a;

		public static final int px378 = 0x7f08018b;

		public static final int px379 = 0x7f08018c;

		public static final int px38 = 0x7f080037;

		public static final int px380 = 0x7f08018d;

		public static final int px381 = 0x7f08018e;

		public static final int px382 = 0x7f08018f;

		public static final int px383 = 0x7f080190;

		public static final int px384 = 0x7f080191;

		public static final int px385 = 0x7f080192;

		public static final int px386 = 0x7f080193;

		public static final int px387 = 0x7f080194;

		public static final int px388 = 0x7f080195;

		public static final int px389 = 0x7f080196;

		public static final int px39 = 0x7f080038;

		public static final int px390 = 0x7f080197;

		public static final int px391 = 0x7f080198;

		public static final int px392 = 0x7f080199;

		public static final int px393 = 0x7f08019a;

		public static final int px394 = 0x7f08019b;

		public static final int px395 = 0x7f08019c;

		public static final int px396 = 0x7f08019d;

		public static final int px397 = 0x7f08019e;

		public static final int px398 = 0x7f08019f;

		public static final int px399 = 0x7f0801a0;

		public static final int px4 = 0x7f080015;

		public static final int px40 = 0x7f080039;

		public static final int px400 = 0x7f0801a1;

		public static final int px401 = 0x7f0801a2;

		public static final int px402 = 0x7f0801a3;

		public static final int px403 = 0x7f0801a4;

		public static final int px404 = 0x7f0801a5;

		public static final int px405 = 0x7f0801a6;

		public static final int px406 = 0x7f0801a7;

		public static final int px407 = 0x7f0801a8;

		public static final int px408 = 0x7f0801a9;

		public static final int px409 = 0x7f0801aa;

		public static final int px41 = 0x7f08003a;

		public static final int px410 = 0x7f0801ab;

		public static final int px411 = 0x7f0801ac;

		public static final int px412 = 0x7f0801ad;

		public static final int px413 = 0x7f0801ae;

		public static final int px414 = 0x7f0801af;

		public static final int px415 = 0x7f0801b0;

		public static final int px416 = 0x7f0801b1;

		public static final int px417 = 0x7f0801b2;

		public static final int px418 = 0x7f0801b3;

		public static final int px419 = 0x7f0801b4;

		public static final int px42 = 0x7f08003b;

		public static final int px420 = 0x7f0801b5;

		public static final int px421 = 0x7f0801b6;

		public static final int px422 = 0x7f0801b7;

		public static final int px423 = 0x7f0801b8;

		public static final int px424 = 0x7f0801b9;

		public static final int px425 = 0x7f0801ba;

		public static final int px426 = 0x7f0801bb;

		public static final int px427 = 0x7f0801bc;

		public static final int px428 = 0x7f0801bd;

		public static final int px429 = 0x7f0801be;

		public static final int px43 = 0x7f08003c;

		public static final int px430 = 0x7f0801bf;

		public static final int px431 = 0x7f0801c0;

		public static final int px432 = 0x7f0801c1;

		public static final int px433 = 0x7f0801c2;

		public static final int px434 = 0x7f0801c3;

		public static final int px435 = 0x7f0801c4;

		public static final int px436 = 0x7f0801c5;

		public static final int px437 = 0x7f0801c6;

		public static final int px438 = 0x7f0801c7;

		public static final int px439 = 0x7f0801c8;

		public static final int px44 = 0x7f08003d;

		public static final int px440 = 0x7f0801c9;

		public static final int px441 = 0x7f0801ca;

		public static final int px442 = 0x7f0801cb;

		public static final int px443 = 0x7f0801cc;

		public static final int px444 = 0x7f0801cd;

		public static final int px445 = 0x7f0801ce;

		public static final int px446 = 0x7f0801cf;

		public static final int px447 = 0x7f0801d0;

		public static final int px448 = 0x7f0801d1;

		public static final int px449 = 0x7f0801d2;

		public static final int px45 = 0x7f08003e;

		public static final int px450 = 0x7f0801d3;

		public static final int px451 = 0x7f0801d4;

		public static final int px452 = 0x7f0801d5;

		public static final int px453 = 0x7f0801d6;

		public static final int px454 = 0x7f0801d7;

		public static final int px455 = 0x7f0801d8;

		public static final int px456 = 0x7f0801d9;

		public static final int px457 = 0x7f0801da;

		public static final int px458 = 0x7f0801db;

		public static final int px459 = 0x7f0801dc;

		public static final int px46 = 0x7f08003f;

		public static final int px460 = 0x7f0801dd;

		public static final int px461 = 0x7f0801de;

		public static final int px462 = 0x7f0801df;

		public static final int px463 = 0x7f0801e0;

		public static final int px464 = 0x7f0801e1;

		public static final int px465 = 0x7f0801e2;

		public static final int px466 = 0x7f0801e3;

		public static final int px467 = 0x7f0801e4;

		public static final int px468 = 0x7f0801e5;

		public static final int px469 = 0x7f0801e6;

		public static final int px47 = 0x7f080040;

		public static final int px470 = 0x7f0801e7;

		public static final int px471 = 0x7f0801e8;

		public static final int px472 = 0x7f0801e9;

		public static final int px473 = 0x7f0801ea;

		public static final int px474 = 0x7f0801eb;

		public static final int px475 = 0x7f0801ec;

		public static final int px476 = 0x7f0801ed;

		public static final int px477 = 0x7f0801ee;

		public static final int px478 = 0x7f0801ef;

		public static final int px479 = 0x7f0801f0;

		public static final int px48 = 0x7f080041;

		public static final int px480 = 0x7f0801f1;

		public static final int px481 = 0x7f0801f2;

		public static final int px482 = 0x7f0801f3;

		public static final int px483 = 0x7f0801f4;

		public static final int px484 = 0x7f0801f5;

		public static final int px485 = 0x7f0801f6;

		public static final int px486 = 0x7f0801f7;

		// The R class's nested dimen class holds the resource identifiers for dimension values.
		public static final int px487 = 0x7f0801f8;

		public static final int px488 = 0x7f0801f9;

		public static final int px489 = 0x7f0801fa;

		public static final int px49 = 0x7f080042;

		public static final int px490 = 0x7f0801fb;

		public static final int px491 = 0x7f0801fc;

		public static final int px492 = 0x7f0801fd;

		public static final int px493 = 0x7f0801fe;

		public static final int px494 = 0x7f0801ff;

		public static final int px495 = 0x7f080200;

		public static final int px496 = 0x7f080201;

		public static final int px497 = 0x7f080202;

		public static final int px498 = 0x7f080203;

		public static final int px499 = 0x7f080204;

		public static final int px5 = 0x7f080016;

		public static final int px50 = 0x7f080043;

		public static final int px500 = 0x7f080205;

		public static final int px501 = 0x7f080206;

		public static final int px502 = 0x7f080207;

		public static final int px503 = 0x7f080208;

		public static final int px504 = 0x7f080209;

		public static final int px505 = 0x7f08020a;

		public static final int px506 = 0x7f08020b;

		public static final int px507 = 0x7f08020c;

		public static final int px508 = 0x7f08020d;

		public static final int px509 = 0x7f08020e;

		public static final int px51 = 0x7f080044;

		public static final int px510 = 0x7f08020f;

		public static final int px511 = 0x7f080210;

		public static final int px512 = 0x7f080211;

		public static final int px513 = 0x7f080212;

		public static final int px514 = 0x7f080213;

		public static final int px515 = 0x7f080214;

		public static final int px516 = 0x7f080215;

		public static final int px517 = 0x7f080216;

		public static final int px518 = 0x7f080217;

		public static final int px519 = 0x7f080218;

		public static final int px52 = 0x7f080045;

		public static final int px520 = 0x7f080219;

		public static final int px521 = 0x7f08021a;

		public static final int px522 = 0x7f08021b;

		public static final int px523 = 0x7f08021c;

		public static final int px524 = 0x7f08021d;

		public static final int px525 = 0x7f08021e;

		public static final int px526 = 0x7f08021f;

		public static final int px527 = 0x7f080220;

		public static final int px528 = 0x7f080221;

		public static final int px529 = 0x7f080222;

		public static final int px53 = 0x7f080046;

		public static final int px530 = 0x7f080223;

		public static final int px531 = 0x7f080224;

		public static final int px532 = 0x7f080225;

		public static final int px533 = 0x7f080226;

		public static final int px534 = 0x7f080227;

		public static final int px535 = 0x7f080228;

		public static final int px536 = 0x7f080229;

		public static final int px537 = 0x7f08022a;

		public static final int px538 = 0x7f08022b;

		public static final int px539 = 0x7f08022c;

		public static final int px54 = 0x7f080047;

		public static final int px540 = 0x7f08022d;

		public static final int px541 = 0x7f08022e;

		public static final int px542 = 0x7f08022f;

		public static final int px543 = 0x7f080230;

		public static final int px544 = 0x7f080231;

		public static final int px545 = 0x7f080232;

		public static final int px546 = 0x7f080233;

		public static final int px547 = 0x7f080234;

		public static final int px548 = 0x7f080235;

		public static final int px549 = 0x7f080236;

		public static final int px55 = 0x7f080048;

		public static final int px550 = 0x7f080237;

		public static final int px551 = 0x7f080238;

		public static final int px552 = 0x7f080239;

		public static final int px553 = 0x7f08023a;

		public static final int px554 = 0x7f08023b;

		public static final int px555 = 0x7f08023c;

		public static final int px556 = 0x7f08023d;

		public static final int px557 = 0x7f08023e;

		public static final int px558 = 0x7f08023f;

		public static final int px559 = 0x7f080240;

		public static final int px56 = 0x7f080049;

		public static final int px560 = 0x7f080241;

		public static final int px561 = 0x7f080242;

		public static final int px562 = 0x7f080243;

		public static final int px563 = 0x7f080244;

		public static final int px564 = 0x7f080245;

		public static final int px565 = 0x7f080246;

		public static final int px566 = 0x7f080247;

		public static final int px567 = 0x7f080248;

		public static final int px568 = 0x7f080249;

		public static final int px569 = 0x7f08024a;

		public static final int px57 = 0x7f08004a;

		public static final int px570 = 0x7f08024b;

		public static final int px571 = 0x7f08024c;

		public static final int px572 = 0x7f08024d;

		public static final int px573 = 0x7f08024e;

		public static final int px574 = 0x7f08024f;

		public static final int px575 = 0x7f080250;

		public static final int px576 = 0x7f080251;

		public static final int px577 = 0x7f080252;

		public static final int px578 = 0x7f080253;

		public static final int px579 = 0x7f080254;

		public static final int px58 = 0x7f08004b;

		public static final int px580 = 0x7f080255;

		public static final int px581 = 0x7f080256;

		public static final int px582 = 0x7f080257;

		public static final int px583 = 0x7f080258;

		public static final int px584 = 0x7f080259;

		public static final int px585 = 0x7f08025a;

		public static final int px586 = 0x7f08025b;

		public static final int px587 = 0x7f08025c;

		public static final int px588 = 0x7f08025d;

		public static final int px589 = 0x7f08025e;

		public static final int px59 = 0x7f08004c;

		public static final int px590 = 0x7f08025f;

		public static final int px591 = 0x7f080260;

		public static final int px592 = 0x7f080261;

		public static final int px593 = 0x7f080262;

		public static final int px594 = 0x7f080263;

		public static final int px595 = 0x7f080264;

		public static final int px596 = 0x7f080265;

		public static final int px597 = 0x7f080266;

		public static final int px598 = 0x7f080267;

		public static final int px599 = 0x7f080268;

		public static final int px6 = 0x7f080017;

		public static final int px60 = 0x7f08004d;

		public static final int px600 = 0x7f080269;

		public static final int px601 = 0x7f08026a;

		public static final int px602 = 0x7f08026b;

		public static final int px603 = 0x7f08026c;

		public static final int px604 = 0x7f08026d;

		public static final int px605 = 0x7f08026e;

		public static final int px606 = 0x7f08026f;

		public static final int px607 = 0x7f080270;

		public static final int px608 = 0x7f080271;

		public static final int px609 = 0x7f080272;

		public static final int px61 = 0x7f08004e;

		public static final int px610 = 0x7f080273;

		public static final int px611 = 0x7f080274;

		public static final int px612 = 0x7f080275;

		public static final int px613 = 0x7f080276;

		public static final int px614 = 0x7f080277;

		public static final int px615 = 0x7f080278;

		public static final int px616 = 0x7f080279;

		public static final int px617 = 0x7f08027a;

		public static final int px618 = 0x7f08027b;

		public static final int px619 = 0x7f08027c;

		public static final int px62 = 0x7f08004f;

		public static final int px620 = 0x7f08027d;

		public static final int px621 = 0x7f08027e;

		public static final int px622 = 0x7f08027f;

		public static final int px623 = 0x7f080280;

		public static final int px624 = 0x7f080281;

		public static final int px625 = 0x7f080282;

		public static final int px626 = 0x7f080283;

		public static final int px627 = 0x7f080284;

		public static final int px628 = 0x7f080285;

		public static final int px629 = 0x7f080286;

		public static final int px63 = 0x7f080050;

		public static final int px630 = 0x7f080287;

		public static final int px631 = 0x7f080288;

		public static final int px632 = 0x7f080289;

		public static final int px633 = 0x7f08028a;

		public static final int px634 = 0x7f08028b;

		public static final int px635 = 0x7f08028c;

		public static final int px636 = 0x7f08028d;

		public static final int px637 = 0x7f08028e;

		public static final int px638 = 0x7f08028f;

		public static final int px639 = 0x7f080290;

		public static final int px64 = 0x7f080051;

		public static final int px640 = 0x7f080291;

		public static final int px641 = 0x7f080292;

		public static final int px642 = 0x7f080293;

		public static final int px643 = 0x7f080294;

		public static final int px644 = 0x7f080295;

		public static final int px645 = 0x7f080296;

		public static final int px646 = 0x7f080297;

		public static final int px647 = 0x7f080298;

		public static final int px648 = 0x7f080299;

		public static final int px649 = 0x7f08029a;

		public static final int px65 = 0x7f080052;

		public static final int px650 = 0x7f08029b;

		public static final int px651 = 0x7f08029c;

		public static final int px652 = 0x7f08029d;

		public static final int px653 = 0x7f08029e;

		public static final int px654 = 0x7f08029f;

		public static final int px655 = 0x7f0802a0;

		public static final int px656 = 0x7f0802a1;

		public static final int px657 = 0x7f0802a2;

		public static final int px658 = 0x7f0802a3;

		public static final int px659 = 0x7f0802a4;

		public static final int px66 = 0x7f080053;

		public static final int px660 = 0x7f0802a5;

		public static final int px661 = 0x7f0802a6;

		public static final int px662 = 0x7f0802a7;

		public static final int px663 = 0x7f0802a8;

		public static final int px664 = 0x7f0802a9;

		public static final int px665 = 0x7f0802aa;

		public static final int px666 = 0x7f0802ab;

		public static final int px667 = 0x7f0802ac;

		public static final int px668 = 0x7f0802ad;

		public static final int px669 = 0x7f0802ae;

		public static final int px67 = 0x7f080054;

		public static final int px670 = 0x7f0802af;

		public static final int px671 = 0x7f0802b0;

		public static final int px672 = 0x7f0802b1;

		public static final int px673 = 0x7f0802b2;

		public static final int px674 = 0x7f0802b3;

		public static final int px675 = 0x7f0802b4;

		public static final int px676 = 0x7f0802b5;

		public static final int px677 = 0x7f0802b6;

		public static final int px678 = 0x7f0802b7;

		public static final int px679 = 0x7f0802b8;

		public static final int px68 = 0x7f080055;

		public static final int px680 = 0x7f0802b9;

		public static final int px681 = 0x7f0802ba;

		public static final int px682 = 0x7f0802bb;

		public static final int px683 = 0x7f0802bc;

		public static final int px684 = 0x7f0802bd;

		public static final int px685 = 0x7f0802be;

		public static final int px686 = 0x7f0802bf;

		public static final int px687 = 0x7f0802c0;

		public static final int px688 = 0x7f0802c1;

		public static final int px689 = 0x7f0802c2;

		public static final int px69 = 0x7f080056;

		public static final int px690 = 0x7f0802c3;

		public static final int px691 = 0x7f0802c4;

		public static final int px692 = 0x7f0802c5;

		public static final int px693 = 0x7f0802c6;

		public static final int px694 = 0x7f0802c7;

		public static final int px695 = 0x7f0802c8;

		public static final int px696 = 0x7f0802c9;

		public static final int px697 = 0x7f0802ca;

		public static final int px698 = 0x7f0802cb;

		public static final int px699 = 0x7f0802cc;

		public static final int px7 = 0x7f080018;

		public static final int px70 = 0x7f080057;

		public static final int px700 = 0x7f0802cd;

		public static final int px701 = 0x7f0802ce;

		public static final int px702 = 0x7f0802cf;

		public static final int px703 = 0x7f0802d0;

		public static final int px704 = 0x7f0802d1;

		public static final int px705 = 0x7f0802d2;

		public static final int px706 = 0x7f0802d3;

		public static final int px707 = 0x7f0802d4;

		public static final int px708 = 0x7f0802d5;

		public static final int px709 = 0x7f0802d6;

		public static final int px71 = 0x7f080058;

		public static final int px710 = 0x7f0802d7;

		public static final int px711 = 0x7f0802d8;

		public static final int px712 = 0x7f0802d9;

		public static final int px713 = 0x7f0802da;

		public static final int px714 = 0x7f0802db;

		public static final int px715 = 0x7f0802dc;

		public static final int px716 = 0x7f0802dd;

		public static final int px717 = 0x7f0802de;

		public static final int px718 = 0x7f0802df;

		public static final int px719 = 0x7f0802e0;

		public static final int px72 = 0x7f080059;

		public static final int px720 = 0x7f0802e1;

		public static final int px721 = 0x7f0802e2;

		public static final int px722 = 0x7f0802e3;

		public static final int px723 = 0x7f0802e4;

		public static final int px724 = 0x7f0802e5;

		public static final int px725 = 0x7f0802e6;

		public static final int px726 = 0x7f0802e7;

		public static final int px727 = 0x7f0802e8;

		public static final int px728 = 0x7f0802e9;

		public static final int px729 = 0x7f0802ea;

		public static final int px73 = 0x7f08005a;

		public static final int px730 = 0x7f0802eb;

		public static final int px731 = 0x7f0802ec;

		public static final int px732 = 0x7f0802ed;

		public static final int px733 = 0x7f0802ee;

		public static final int px734 = 0x7f0802ef;

		public static final int px735 = 0x7f0802f0;

		public static final int px736 = 0x7f0802f1;

		public static final int px737 = 0x7f0802f2;

		public static final int px738 = 0x7f0802f3;

		public static final int px739 = 0x7f0802f4;

		public static final int px74 = 0x7f08005b;

		public static final int px740 = 0x7f0802f5;

		public static final int px741 = 0x7f0802f6;

		public static final int px742 = 0x7f0802f7;

		public static final int px743 = 0x7f0802f8;

		public static final int px744 = 0x7f0802f9;

		public static final int px745 = 0x7f0802fa;

		public static final int px746 = 0x7f0802fb;

		public static final int px747 = 0x7f0802fc;

		public static final int px748 = 0x7f0802fd;

		public static final int px749 = 0x7f0802fe;

		public static final int px75 = 0x7f08005c;

		public static final int px750 = 0x7f0802ff;

		public static final int px751 = 0x7f080300;

		public static final int px752 = 0x7f080301;

		public static final int px753 = 0x7f080302;

		public static final int px754 = 0x7f080303;

		public static final int px755 = 0x7f080304;

		public static final int px756 = 0x7f080305;

		public static final int px757 = 0x7f080306;

		public static final int px758 = 0x7f080307;

		public static final int px759 = 0x7f080308;

		public static final int px76 = 0x7f08005d;

		public static final int px760 = 0x7f080309;

		public static final int px761 = 0x7f08030a;

		public static final int px762 = 0x7f08030b;

		public static final int px763 = 0x7f08030c;

		public static final int px764 = 0x7f08030d;

		public static final int px765 = 0x7f08030e;

		public static final int px766 = 0x7f08030f;

		public static final int px767 = 0x7f080310;

		public static final int px768 = 0x7f080311;

		public static final int px769 = 0x7f080312;

		public static final int px77 = 0x7f08005e;

		public static final int px770 = 0x7f080313;

		public static final int px771 = 0x7f080314;

		public static final int px772 = 0x7f080315;

		public static final int px773 = 0x7f080316;

		public static final int px774 = 0x7f080317;

		public static final int px775 = 0x7f080318;

		public static final int px776 = 0x7f080319;

		public static final int px777 = 0x7f08031a;

		public static final int px778 = 0x7f08031b;

		public static final int px779 = 0x7f08031c;

		public static final int px78 = 0x7f08005f;

		public static final int px780 = 0x7f08031d;

		public static final int px781 = 0x7f08031e;

		public static final int px782 = 0x7f08031f;

		public static final int px783 = 0x7f080320;

		public static final int px784 = 0x7f080321;

		public static final int px785 = 0x7f080322;

		public static final int px786 = 0x7f080323;

		public static final int px787 = 0x7f080324;

		public static final int px788 = 0x7f080325;

		public static final int px789 = 0x7f080326;

		public static final int px79 = 0x7f080060;

		public static final int px790 = 0x7f080327;

		public static final int px791 = 0x7f080328;

		public static final int px792 = 0x7f080329;

		public static final int px793 = 0x7f08032a;

		public static final int px794 = 0x7f08032b;

		public static final int px795 = 0x7f08032c;

		public static final int px796 = 0x7f08032d;

		public static final int px797 = 0x7f08032e;

		public static final int px798 = 0x7f08032f;

		public static final int px799 = 0x7f080330;

		public static final int px8 = 0x7f080019;

		public static final int px80 = 0x7f080061;

		public static final int px800 = 0x7f080331;

		public static final int px801 = 0x7f080332;

		public static final int px802 = 0x7f080333;

		public static final int px803 = 0x7f080334;

		public static final int px804 = 0x7f080335;

		public static final int px805 = 0x7f080336;

		public static final int px806 = 0x7f080337;

		public static final int px807 = 0x7f080338;

		public static final int px808 = 0x7f080339;

		public static final int px809 = 0x7f08033a;

		public static final int px81 = 0x7f080062;

		public static final int px810 = 0x7f08033b;

		public static final int px811 = 0x7f08033c;

		public static final int px812 = 0x7f08033d;

		public static final int px813 = 0x7f08033e;

		public static final int px814 = 0x7f08033f;

		public static final int px815 = 0x7f080340;

		public static final int px816 = 0x7f080341;

		public static final int px817 = 0x7f080342;

		public static final int px818 = 0x7f080343;

		public static final int px819 = 0x7f080344;

		public static final int px82 = 0x7f080063;

		public static final int px820 = 0x7f080345;

		public static final int px821 = 0x7f080346;

		public static final int px822 = 0x7f080347;

		public static final int px823 = 0x7f080348;

		public static final int px824 = 0x7f080349;

		public static final int px825 = 0x7f08034a;

		public static final int px826 = 0x7f08034b;

		public static final int px827 = 0x7f08034c;

		public static final int px828 = 0x7f08034d;

		public static final int px829 = 0x7f08034e;

		public static final int px83 = 0x7f080064;

		public static final int px830 = 0x7f08034f;

		public static final int px831 = 0x7f080350;

		public static final int px832 = 0x7f080351;

		public static final int px833 = 0x7f080352;

		public static final int px834 = 0x7f080353;

		public static final int px835 = 0x7f080354;

		public static final int px836 = 0x7f080355;

		public static final int px837 = 0x7f080356;

		public static final int px838 = 0x7f080357;

		public static final int px839 = 0x7f080358;

		public static final int px84 = 0x7f080065;

		public static final int px840 = 0x7f080359;

		public static final int px841 = 0x7f08035a;

		public static final int px842 = 0x7f08035b;

		public static final int px843 = 0x7f08035c;

		public static final int px844 = 0x7f08035d;

		public static final int px845 = 0x7f08035e;

		public static final int px846 = 0x7f08035f;

		public static final int px847 = 0x7f080360;

		public static final int px848 = 0x7f080361;

		public static final int px849 = 0x7f080362;

		public static final int px85 = 0x7f080066;

		public static final int px850 = 0x7f080363;

		public static final int px851 = 0x7f080364;

		public static final int px852 = 0x7f080365;

		public static final int px853 = 0x7f080366;

		public static final int px854 = 0x7f080367;

		public static final int px855 = 0x7f080368;

		public static final int px856 = 0x7f080369;

		public static final int px857 = 0x7f08036a;

		public static final int px858 = 0x7f08036b;

		public static final int px859 = 0x7f08036c;

		public static final int px86 = 0x7f080067;

		public static final int px860 = 0x7f08036d;

		public static final int px861 = 0x7f08036e;

		public static final int px862 = 0x7f08036f;

		public static final int px863 = 0x7f080370;

		public static final int px864 = 0x7f080371;

		public static final int px865 = 0x7f080372;

		public static final int px866 = 0x7f080373;

		public static final int px867 = 0x7f080374;

		public static final int px868 = 0x7f080375;

		public static final int px869 = 0x7f080376;

		public static final int px87 = 0x7f080068;

		public static final int px870 = 0x7f080377;

		public static final int px871 = 0x7f080378;

		public static final int px872 = 0x7f080379;

		public static final int px873 = 0x7f08037a;

		public static final int px874 = 0x7f08037b;

		public static final int px875 = 0x7f08037c;

		public static final int px876 = 0x7f08037d;

		public static final int px877 = 0x7f08037e;

		public static final int px878 = 0x7f08037f;

		public static final int px879 = 0x7f080380;

		public static final int px88 = 0x7f080069;

		public static final int px880 = 0x7f080381;

		public static final int px881 = 0x7f080382;

		public static final int px882 = 0x7f080383;

		public static final int px883 = 0x7f080384;

		public static final int px884 = 0x7f080385;

		public static final int px885 = 0x7f080386;

		public static final int px886 = 0x7f080387;

		public static final int px887 = 0x7f080388;

		public static final int px888 = 0x7f080389;

		public static final int px889 = 0x7f08038a;

		public static final int px89 = 0x7f08006a;

		public static final int px890 = 0x7f08038b;

		public static final int px891 = 0x7f08038c;

		public static final int px892 = 0x7f08038d;

		public static final int px893 = 0x7f08038e;

		public static final int px894 = 0x7f08038f;

		public static final int px895 = 0x7f080390;

		public static final int px896 = 0x7f080391;

		public static final int px897 = 0x7f080392;

		public static final int px898 = 0x7f080393;

		public static final int px899 = 0x7f080394;

		public static final int px9 = 0x7f08001a;

		public static final int px90 = 0x7f08006b;

		public static final int px900 = 0x7f080395;

		public static final int px901 = 0x7f080396;

		public static final int px902 = 0x7f080397;

		public static final int px903 = 0x7f080398;

		public static final int px904 = 0x7f080399;

		public static final int px905 = 0x7f08039a;

		public static final int px906 = 0x7f08039b;

		public static final int px907 = 0x7f08039c;

		public static final int px908 = 0x7f08039d;

		public static final int px909 = 0x7f08039e;

		public static final int px91 = 0x7f08006c;

		public static final int px910 = 0x7f08039f;

		public static final int px911 = 0x7f0803a0;

		public static final int px912 = 0x7f0803a1;

		public static final int px913 = 0x7f0803a2;

		public static final int px914 = 0x7f0803a3;

		public static final int px915 = 0x7f0803a4;

		public static final int px916 = 0x7f0803a5;

		public static final int px917 = 0x7f0803a6;

		public static final int px918 = 0x7f0803a7;

		public static final int px919 = 0x7f0803a8;

		public static final int px92 = 0x7f08006d;

		public static final int px920 = 0x7f0803a9;

		public static final int px921 = 0x7f0803aa;

		public static final int px922 = 0x7f0803ab;

		public static final int px923 = 0x7f0803ac;

		public static final int px924 = 0x7f0803ad;

		public static final int px925 = 0x7f0803ae;

		public static final int px926 = 0x7f0803af;

		public static final int px927 = 0x7f0803b0;

		public static final int px928 = 0x7f0803b1;

		public static final int px929 = 0x7f0803b2;

		public static final int px93 = 0x7f08006e;

		public static final int px930 = 0x7f0803b3;

		public static final int px931 = 0x7f0803b4;

		public static final int px932 = 0x7f0803b5;

		public static final int px933 = 0x7f0803b6;

		public static final int px934 = 0x7f0803b7;

		public static final int px935 = 0x7f0803b8;

		public static final int px936 = 0x7f0803b9;

		public static final int px937 = 0x7f0803ba;

		public static final int px938 = 0x7f0803bb;

		public static final int px939 = 0x7f0803bc;

		public static final int px94 = 0x7f08006f;

		public static final int px940 = 0x7f0803bd;

		public static final int px941 = 0x7f0803be;

		public static final int px942 = 0x7f0803bf;

		public static final int px943 = 0x7f0803c0;

		public static final int px944 = 0x7f0803c1;

		public static final int px945 = 0x7f0803c2;

		public static final int px946 = 0x7f0803c3;

		public static final int px947 = 0x7f0803c4;

		public static final int px948 = 0x7f0803c5;

		public static final int px949 = 0x7f0803c6;

		public static final int px95 = 0x7f080070;

		public static final int px950 = 0x7f0803c7;

		public static final int px951 = 0x7f0803c8;

		public static final int px952 = 0x7f0803c9;

		public static final int px953 = 0x7f0803ca;

		public static final int px954 = 0x7f0803cb;

		public static final int px955 = 0x7f0803cc;

		public static final int px956 = 0x7f0803cd;

		public static final int px957 = 0x7f0803ce;

		public static final int px958 = 0x7f0803cf;

		public static final int px959 = 0x7f0803d0;

		public static final int px96 = 0x7f080071;

		public static final int px960 = 0x7f0803d1;

		public static final int px961 = 0x7f0803d2;

		public static final int px962 = 0x7f0803d3;

		public static final int px963 = 0x7f0803d4;

		public static final int px964 = 0x7f0803d5;

		public static final int px965 = 0x7f0803d6;

		public static final int px966 = 0x7f0803d7;

		public static final int px967 = 0x7f0803d8;

		public static final int px968 = 0x7f0803d9;

		public static final int px969 = 0x7f0803da;

		public static final int px97 = 0x7f080072;

		public static final int px970 = 0x7f0803db;

		public static final int px971 = 0x7f0803dc;

		public static final int px972 = 0x7f0803dd;

		public static final int px973 = 0x7f0803de;

		public static final int px974 = 0x7f0803df;

		public static final int px975 = 0x7f0803e0;

		public static final int px976 = 0x7f0803e1;

		public static final int px977 = 0x7f0803e2;

		public static final int px978 = 0x7f0803e3;

		public static final int px979 = 0x7f0803e4;

		public static final int px98 = 0x7f080073;

		public static final int px980 = 0x7f0803e5;

		public static final int px981 = 0x7f0803e6;

		public static final int px982 = 0x7f0803e7;

		public static final int px983 = 0x7f0803e8;

		public static final int px984 = 0x7f0803e9;

		public static final int px985 = 0x7f0803ea;

		public static final int px986 = 0x7f0803eb;

		public static final int px987 = 0x7f0803ec;

		public static final int px988 = 0x7f0803ed;

		public static final int px989 = 0x7f0803ee;

		public static final int px99 = 0x7f080074;

		public static final int px990 = 0x7f0803ef;

		public static final int px991 = 0x7f0803f0;

		public static final int px992 = 0x7f0803f1;

		public static final int px993 = 0x7f0803f2;

		public static final int px994 = 0x7f0803f3;

		public static final int px995 = 0x7f0803f4;

		public static final int px996 = 0x7f0803f5;

		public static final int px997 = 0x7f0803f6;

		public static final int px998 = 0x7f0803f7;

		public static final int px999 = 0x7f0803f8;

		public static final int ratingBar = 0x7f08000d;

		public static final int ratingBarMin = 0x7f08000e;

		public static final int slideListView = 0x7f0807e2;

		public static final int sp1 = 0x7f0803fa;

		public static final int sp10 = 0x7f080403;

		public static final int sp100 = 0x7f08045d;

		public static final int sp1000 = 0x7f0807e1;

		public static final int sp101 = 0x7f08045e;

		public static final int sp102 = 0x7f08045f;

		public static final int thumbnail_width = 2131230725;

		public static final int thumbnail_height = 2131230726;

		public static final int toast_y_offset = 2131230728;

		public static final int status_bar_height = 2131230729;

		public static final int umeng_socialize_pad_window_height = 2131235740;

		public static final int umeng_socialize_pad_window_width = 2131235741;

		public static final int x1 = 2131232739;

		public static final int x10 = 2131232748;

		public static final int x100 = 2131232838;

		public static final int x1000 = 2131233738;

		public static final int x1001 = 2131233739;

		public static final int x1002 = 2131233740;

		public static final int x1003 = 2131233741;

		public static final int x1004 = 2131233742;

		public static final int x1005 = 2131233743;

		public static final int x1006 = 2131233744;

		public static final int x1007 = 2131233745;

		public static final int x1008 = 2131233746;

		public static final int x1009 = 2131233747;

		public static final int x101 = 2131232839;

		public static final int x1010 = 2131233748;

		public static final int x1011 = 2131233749;

		public static final int x1012 = 2131233750;

		public static final int x1013 = 2131233751;

		public static final int x1014 = 2131233752;

		public static final int x1015 = 2131233753;

		public static final int x1016 = 2131233754;

		public static final int x1017 = 2131233755;

		public static final int x1018 = 2131233756;

		public static final int x1019 = 2131233757;

		public static final int x102 = 2131232840;

		public static final int x1020 = 2131233758;

		public static final int x1021 = 2131233759;

		public static final int x1022 = 2131233760;

		public static final int x1023 = 2131233761;

		public static final int x1024 = 2131233762;

		public static final int x1025 = 2131233763;

		public static final int x1026 = 2131233764;

		public static final int x1027 = 2131233765;

		public static final int x1028 = 2131233766;

		public static final int x1029 = 2131233767;

		public static final int x103 = 2131232841;

		public static final int x1030 = 2131233768;

		public static final int x1031 = 2131233769;

		public static final int x1032 = 2131233770;

		public static final int x1033 = 2131233771;

		public static final int x1034 = 2131233772;

		public static final int x1035 = 2131233773;

		public static final int x1036 = 2131233774;

		public static final int x1037 = 2131233775;

		public static final int x1038 = 2131233776;

		public static final int x1039 = 2131233777;

		public static final int x104 = 2131232842;

		public static final int x1040 = 2131233778;

		public static final int x1041 = 2131233779;

		public static final int x1042 = 2131233780;

		public static final int x1043 = 2131233781;

		public static final int x1044 = 2131233782;

		public static final int x1045 = 2131233783;

		public static final int x1046 = 2131233784;

		public static final int x1047 = 2131233785;

		public static final int x1048 = 2131233786;

		public static final int x1049 = 2131233787;

		public static final int x105 = 2131232843;

		public static final int x1050 = 2131233788;

		public static final int x1051 = 2131233789;

		public static final int x1052 = 2131233790;

		public static final int x1053 = 2131233791;

		public static final int x1054 = 2131233792;

		public static final int x1055 = 2131233793;

		public static final int x1056 = 2131233794;

		public static final int x1057 = 2131233795;

		public static final int x1058 = 2131233796;

		public static final int x1059 = 2131233797;

		public static final int x106 = 2131232844;

		public static final int x1060 = 2131233798;

		public static final int x1061 = 2131233799;

		public static final int x1062 = 2131233800;

		public static final int x1063 = 2131233801;

		public static final int x1064 = 2131233802;

		public static final int x1065 = 2131233803;

		public static final int x1066 = 2131233804;

		public static final int x1067 = 2131233805;

		public static final int x1068 = 2131233806;

		public static final int x1069 = 2131233807;

		public static final int x107 = 2131232845;

		public static final int x1070 = 2131233808;

		public static final int x1071 = 2131233809;

		public static final int x1072 = 2131233810;

		public static final int x1073 = 2131233811;

		public static final int x1074 = 2131233812;

		public static final int x1075 = 2131233813;

		public static final int x1076 = 2131233814;

		public static final int sp60 = 2131231797;

		public static final int sp61 = 2131231798;

		public static final int sp62 = 2131231799;

		public static final int sp63 = 2131231800;

		public static final int sp64 = 2131231801;

		public static final int sp65 = 2131231802;

		public static final int sp66 = 2131231803;

		public static final int sp67 = 2131231804;

		public static final int sp68 = 2131231805;

		public static final int sp69 = 2131231806;

		public static final int sp70 = 2131231807;

		public static final int sp71 = 2131231808;

		public static final int sp72 = 2131231809;

		public static final int sp73 = 2131231810;

		public static final int sp74 = 2131231811;

		public static final int sp75 = 2131231812;

		public static final int sp76 = 2131231813;

		public static final int sp77 = 2131231814;

		public static final int sp78 = 2131231815;

		public static final int sp79 = 2131231816;

		public static final int sp80 = 2131231817;

		public static final int sp81 = 2131231818;

		public static final int sp82 = 2131231819;

		public static final int sp83 = 2131231820;

		public static final int sp84 = 2131231821;

		public static final int sp85 = 2131231822;

		public static final int sp86 = 2131231823;

		public static final int sp87 = 2131231824;

		public static final int sp88 = 2131231825;

		public static final int sp89 = 2131231826;

		public static final int sp90 = 2131231827;

		public static final int sp91 = 2131231828;

		public static final int sp92 = 2131231829;

		public static final int sp93 = 2131231830;

		public static final int sp94 = 2131231831;

		public static final int sp95 = 2131231832;

		public static final int sp96 = 2131231833;

		public static final int sp97 = 2131231834;

		public static final int sp98 = 2131231835;

		public static final int sp99 = 2131231836;

		public static final int sp594 = 2131232331;

		public static final int sp595 = 2131232332;

		public static final int sp596 = 2131232333;

		public static final int sp597 = 2131232334;

		public static final int sp598 = 2131232335;

		public static final int sp599 = 2131232336;

		public static final int sp6 = 2131231743;

		public static final int sp600 = 2131232337;

		public static final int sp601 = 2131232338;

		public static final int sp602 = 2131232339;

		public static final int sp603 = 2131232340;

		public static final int sp604 = 2131232341;

		public static final int sp605 = 2131232342;

		public static final int sp606 = 2131232343;

		public static final int sp607 = 2131232344;

		public static final int sp608 = 2131232345;

		public static final int sp609 = 2131232346;

		public static final int sp610 = 2131232347;

		public static final int sp611 = 2131232348;

		public static final int sp612 = 2131232349;

		public static final int sp613 = 2131232350;

		public static final int sp614 = 2131232351;

		public static final int sp615 = 2131232352;

		public static final int sp616 = 2131232353;

		public static final int sp617 = 2131232354;

		public static final int sp618 = 2131232355;

		public static final int sp619 = 2131232356;

		public static final int sp620 = 2131232357;

		public static final int sp621 = 2131232358;

		public static final int sp622 = 2131232359;

		public static final int sp623 = 2131232360;

		public static final int sp624 = 2131232361;

		public static final int sp625 = 2131232362;

		public static final int sp626 = 2131232363;

		public static final int sp627 = 2131232364;

		public static final int sp628 = 2131232365;

		public static final int sp629 = 2131232366;

		public static final int sp7 = 2131231744;

		public static final int sp630 = 2131232367;

		public static final int sp631 = 2131232368;

		public static final int sp632 = 2131232369;

		public static final int sp633 = 2131232370;

		public static final int sp634 = 2131232371;

		public static final int sp635 = 2131232372;

		public static final int sp636 = 2131232373;

		public static final int sp637 = 2131232374;

		public static final int sp638 = 2131232375;

		public static final int sp639 = 2131232376;

		public static final int sp640 = 2131232377;

		public static final int sp641 = 2131232378;

		public static final int sp642 = 2131232379;

		public static final int sp643 = 2131232380;

		public static final int sp644 = 2131232381;

		public static final int sp645 = 2131232382;

		public static final int sp646 = 2131232383;

		public static final int sp647 = 2131232384;

		public static final int sp648 = 2131232385;

		public static final int sp649 = 2131232386;

		public static final int sp650 = 2131232387;

		public static final int sp651 = 2131232388;

		public static final int sp652 = 2131232389;

		public static final int sp653 = 2131232390;

		public static final int sp654 = 2131232391;

		public static final int sp655 = 2131232392;

		public static final int sp656 = 2131232393;

		public static final int sp657 = 2131232394;

		public static final int sp658 = 2131232395;

		public static final int sp659 = 2131232396;

		public static final int sp660 = 2131232397;

		public static final int sp661 = 2131232398;

		public static final int sp662 = 2131232399;

		public static final int sp663 = 2131232400;

		public static final int sp664 = 2131232401;

		public static final int sp665 = 2131232402;

		public static final int sp666 = 2131232403;

		public static final int sp667 = 2131232404;

		public static final int sp668 = 2131232405;

		public static final int sp669 = 2131232406;

		public static final int sp670 = 2131232407;

		public static final int sp671 = 2131232408;

		public static final int sp672 = 2131232409;

		public static final int sp673 = 2131232410;

		public static final int sp674 = 2131232411;

		public static final int sp675 = 2131232412;

		public static final int sp676 = 2131232413;

		public static final int sp677 = 2131232414;

		public static final int sp678 = 2131232415;

		public static final int sp679 = 2131232416;

		public static final int sp680 = 2131232417;

		public static final int sp681 = 2131232418;

		public static final int sp682 = 2131232419;

		public static final int sp683 = 2131232420;

		public static final int sp684 = 2131232421;

		public static final int sp685 = 2131232422;

		public static final int sp686 = 2131232423;

		public static final int sp687 = 2131232424;

		public static final int sp688 = 2131232425;

		public static final int sp689 = 2131232426;

		public static final int sp690 = 2131232427;

		public static final int sp691 = 2131232428;

		public static final int sp692 = 2131232429;

		public static final int sp693 = 2131232430;

		public static final int sp694 = 2131232431;

		public static final int sp695 = 2131232432;

		public static final int sp696 = 2131232433;

		public static final int sp697 = 2131232434;

		public static final int sp698 = 2131232435;

		public static final int sp699 = 2131232436;

		public static final int sp8 = 2131231745;

		public static final int sp700 = 2131232437;

		public static final int sp701 = 2131232438;

		public static final int sp702 = 2131232439;

		public static final int sp703 = 2131232440;

		public static final int sp704 = 2131232441;

		public static final int sp705 = 2131232442;

		public static final int sp706 = 2131232443;

		public static final int sp707 = 2131232444;

		public static final int sp708 = 2131232445;

		public static final int sp709 = 2131232446;

		public static final int sp710 = 2131232447;

		public static final int sp711 = 2131232448;

		public static final int sp712 = 2131232449;

		public static final int sp713 = 2131232450;

		public static final int sp714 = 2131232451;

		public static final int sp715 = 2131232452;

		public static final int sp716 = 2131232453;

		public static final int sp717 = 2131232454;

		public static final int sp718 = 2131232455;

		public static final int sp719 = 2131232456;

		public static final int sp720 = 2131232457;

		public static final int sp721 = 2131232458;

		public static final int sp722 = 2131232459;

		public static final int sp723 = 2131232460;

		public static final int sp724 = 2131232461;

		public static final int sp725 = 2131232462;

		public static final int sp726 = 2131232463;

		public static final int sp727 = 2131232464;

		public static final int sp728 = 2131232465;

		public static final int sp729 = 2131232466;

		public static final int sp730 = 2131232467;

		public static final int sp731 = 2131232468;

		public static final int sp732 = 2131232469;

		public static final int sp733 = 2131232470;

		public static final int sp734 = 2131232471;

		public static final int sp735 = 2131232472;

		public static final int sp736 = 2131232473;

		public static final int sp737 = 2131232474;

		public static final int sp738 = 2131232475;

		public static final int sp739 = 2131232476;

		public static final int sp740 = 2131232477;

		public static final int sp741 = 2131232478;

		public static final int sp742 = 2131232479;

		public static final int sp743 = 2131232480;

		public static final int sp744 = 2131232481;

		public static final int sp745 = 2131232482;

		public static final int sp746 = 2131232483;

		public static final int sp747 = 2131232484;

		public static final int sp748 = 2131232485;

		public static final int sp749 = 2131232486;

		public static final int sp750 = 2131232487;

		public static final int sp751 = 2131232488;

		public static final int sp752 = 2131232489;

		public static final int sp753 = 2131232490;

		public static final int sp754 = 2131232491;

		public static final int sp755 = 2131232492;

		public static final int sp756 = 2131232493;

		public static final int sp757 = 2131232494;

		public static final int sp758 = 2131232495;

		public static final int sp759 = 2131232496;

		public static final int sp760 = 2131232497;

		public static final int sp761 = 2131232498;

		public static final int sp762 = 2131232499;

		public static final int sp763 = 2131232500;

		public static final int sp764 = 2131232501;

		public static final int sp765 = 2131232502;

		public static final int sp766 = 2131232503;

		public static final int sp767 = 2131232504;

		public static final int sp768 = 2131232505;

		public static final int sp769 = 2131232506;

		public static final int sp770 = 2131232507;

		public static final int sp771 = 2131232508;

		public static final int sp772 = 2131232509;

		public static final int sp773 = 2131232510;

		public static final int sp774 = 2131232511;

		public static final int sp775 = 2131232512;

		public static final int sp776 = 2131232513;

		public static final int sp777 = 2131232514;

		public static final int sp778 = 2131232515;

		public static final int sp779 = 2131232516;

		public static final int sp780 = 2131232517;

		public static final int sp781 = 2131232518;

		public static final int sp782 = 2131232519;

		public static final int sp783 = 2131232520;

		public static final int sp784 = 2131232521;

		public static final int sp785 = 2131232522;

		public static final int sp786 = 2131232523;

		public static final int sp787 = 2131232524;

		public static final int sp788 = 2131232525;

		public static final int sp789 = 2131232526;

		public static final int sp790 = 2131232527;

		public static final int sp791 = 2131232528;

		public static final int sp792 = 2131232529;

		public static final int sp793 = 2131232530;

		public static final int sp794 = 2131232531;

		public static final int sp795 = 2131232532;

		public static final int sp796 = 2131232533;

		public static final int sp797 = 2131232534;

		public static final int sp798 = 2131232535;

		public static final int sp799 = 2131232536;

		public static final int sp9 = 2131231746;

		public static final int sp800 = 2131232537;

		public static final int sp801 = 2131232538;

		public static final int sp802 = 2131232539;

		public static final int sp803 = 2131232540;

		public static final int sp804 = 2131232541;

		public static final int sp805 = 2131232542;

		public static final int sp806 = 2131232543;

		public static final int sp807 = 2131232544;

		public static final int sp808 = 2131232545;

		public static final int sp809 = 2131232546;

		public static final int sp810 = 2131232547;

		public static final int sp811 = 2131232548;

		public static final int sp812 = 2131232549;

		public static final int sp813 = 2131232550;

		public static final int sp814 = 2131232551;

		public static final int sp815 = 2131232552;

		public static final int sp816 = 2131232553;

		public static final int sp817 = 2131232554;

		public static final int sp818 = 2131232555;

		public static final int sp819 = 2131232556;

		public static final int sp820 = 2131232557;

		public static final int sp821 = 2131232558;

		public static final int sp822 = 2131232559;

		public static final int sp823 = 2131232560;

		public static final int sp824 = 2131232561;

		public static final int sp825 = 2131232562;

		public static final int sp826 = 2131232563;

		public static final int sp827 = 2131232564;

		public static final int sp828 = 2131232565;

		public static final int sp829 = 2131232566;

		public static final int sp830 = 2131232567;

		public static final int sp831 = 2131232568;

		public static final int sp832 = 2131232569;

		public static final int sp833 = 2131232570;

		public static final int sp834 = 2131232571;

		public static final int sp835 = 2131232572;

		public static final int sp836 = 2131232573;

		public static final int sp837 = 2131232574;

		public static final int sp838 = 2131232575;

		public static final int sp839 = 2131232576;

		public static final int sp840 = 2131232577;

		public static final int sp841 = 2131232578;

		public static final int sp842 = 2131232579;

		public static final int sp843 = 2131232580;

		public static final int sp844 = 2131232581;

		public static final int sp845 = 2131232582;

		public static final int sp846 = 2131232583;

		public static final int sp847 = 2131232584;

		public static final int sp848 = 2131232585;

		public static final int sp849 = 2131232586;

		public static final int sp850 = 2131232587;

		public static final int sp851 = 2131232588;

		public static final int sp852 = 2131232589;

		public static final int sp853 = 2131232590;

		public static final int sp854 = 2131232591;

		public static final int sp855 = 2131232592;

		public static final int sp856 = 2131232593;

		public static final int sp857 = 2131232594;

		public static final int sp858 = 2131232595;

		public static final int sp859 = 2131232596;

		public static final int sp860 = 2131232597;

		public static final int sp861 = 2131232598;

		public static final int sp862 = 2131232599;

		public static final int sp863 = 2131232600;

		public static final int sp864 = 2131232601;

		public static final int sp865 = 2131232602;

		public static final int sp866 = 2131232603;

		public static final int sp867 = 2131232604;

		public static final int sp868 = 2131232605;

		public static final int sp869 = 2131232606;

		public static final int sp870 = 2131232607;

		public static final int sp871 = 2131232608;

		public static final int sp872 = 2131232609;

		public static final int sp873 = 2131232610;

		public static final int sp874 = 2131232611;

		public static final int sp875 = 2131232612;

		public static final int sp876 = 2131232613;

		public static final int sp877 = 2131232614;

		public static final int sp878 = 2131232615;

		public static final int sp879 = 2131232616;

		public static final int sp880 = 2131232617;

		public static final int sp881 = 2131232618;

		public static final int sp882 = 2131232619;

		public static final int sp883 = 2131232620;

		public static final int sp884 = 2131232621;

		public static final int sp885 = 2131232622;

		public static final int sp886 = 2131232623;

		public static final int sp887 = 2131232624;

		public static final int sp888 = 2131232625;

		public static final int sp889 = 2131232626;

		public static final int sp890 = 2131232627;

		public static final int sp891 = 2131232628;

		public static final int sp892 = 2131232629;

		public static final int sp893 = 2131232630;

		public static final int sp894 = 2131232631;

		public static final int sp895 = 2131232632;

		public static final int sp896 = 2131232633;

		public static final int sp897 = 2131232634;

		public static final int sp898 = 2131232635;

		public static final int sp899 = 2131232636;

		public static final int sp900 = 2131232637;

		public static final int sp901 = 2131232638;

		public static final int sp902 = 2131232639;

		public static final int sp903 = 2131232640;

		public static final int sp904 = 2131232641;

		public static final int sp905 = 2131232642;

		public static final int sp906 = 2131232643;

		public static final int sp907 = 2131232644;

		public static final int sp908 = 2131232645;

		public static final int sp909 = 2131232646;

		public static final int sp910 = 2131232647;

		public static final int sp911 = 2131232648;

		public static final int sp912 = 2131232649;

		public static final int sp913 = 2131232650;

		public static final int sp914 = 2131232651;

		public static final int sp915 = 2131232652;

		public static final int sp916 = 2131232653;

		public static final int sp917 = 2131232654;

		public static final int sp918 = 2131232655;

		public static final int sp919 = 2131232656;

		public static final int sp920 = 2131232657;

		public static final int sp921 = 2131232658;

		public static final int sp922 = 2131232659;

		public static final int sp923 = 2131232660;

		public static final int sp924 = 2131232661;

		public static final int sp925 = 2131232662;

		public static final int sp926 = 2131232663;

		public static final int sp927 = 2131232664;

		public static final int sp928 = 2131232665;

		public static final int sp929 = 2131232666;

		public static final int sp930 = 2131232667;

		public static final int sp931 = 2131232668;

		public static final int sp932 = 2131232669;

		public static final int sp933 = 2131232670;

		public static final int sp934 = 2131232671;

		public static final int sp935 = 2131232672;

		public static final int sp936 = 2131232673;

		public static final int sp937 = 2131232674;

		public static final int sp938 = 2131232675;

		public static final int sp939 = 2131232676;

		public static final int sp940 = 2131232677;

		public static final int sp941 = 2131232678;

		public static final int sp942 = 2131232679;

		public static final int sp943 = 2131232680;

		public static final int sp944 = 2131232681;

		public static final int sp945 = 2131232682;

		public static final int sp946 = 2131232683;

		public static final int sp947 = 2131232684;

		public static final int sp948 = 2131232685;

		public static final int sp949 = 2131232686;

		public static final int sp950 = 2131232687;

		public static final int sp951 = 2131232688;

		public static final int sp952 = 2131232689;

		public static final int sp953 = 2131232690;

		public static final int sp954 = 2131232691;

		public static final int sp955 = 2131232692;

		public static final int sp956 = 2131232693;

		public static final int sp957 = 2131232694;

		public static final int sp958 = 2131232695;

		public static final int sp959 = 2131232696;

		public static final int sp960 = 2131232697;

		public static final int sp961 = 2131232698;

		public static final int sp962 = 2131232699;

		public static final int sp963 = 2131232700;

		public static final int sp964 = 2131232701;

		public static final int sp965 = 2131232702;

		public static final int sp966 = 2131232703;

		public static final int sp967 = 2131232704;

		public static final int sp968 = 2131232705;

		public static final int sp969 = 2131232706;

		public static final int sp970 = 2131232707;

		public static final int sp971 = 2131232708;

		public static final int sp972 = 2131232709;

		public static final int sp973 = 2131232710;

		public static final int sp974 = 2131232711;

		public static final int sp975 = 2131232712;

		public static final int sp976 = 2131232713;

		public static final int sp977 = 2131232714;

		public static final int sp978 = 2131232715;

		public static final int sp979 = 2131232716;

		public static final int sp980 = 2131232717;

		public static final int sp981 = 2131232718;

		public static final int sp982 = 2131232719;

		public static final int sp983 = 2131232720;

		public static final int sp984 = 2131232721;

		public static final int sp985 = 2131232722;

		public static final int sp986 = 2131232723;

		public static final int sp987 = 2131232724;

		public static final int sp988 = 2131232725;

		public static final int sp989 = 2131232726;

		public static final int sp990 = 2131232727;

		public static final int sp991 = 2131232728;

		public static final int sp992 = 2131232729;

		public static final int sp993 = 2131232730;

		public static final int sp994 = 2131232731;

		public static final int sp995 = 2131232732;

		public static final int sp996 = 2131232733;

		public static final int sp997 = 2131232734;

		public static final int sp998 = 2131232735;

		public static final int sp999 = 2131232736;

		public static final int y929=0x7f080fbb;

		public static final int y93=0x7f080c77;

		public static final int y930=0x7f080fbc;

		public static final int y931=0x7f080fbd;

		public static final int y932=0x7f080fbe;

		public static final int y933=0x7f080fbf;

		public static final int y934=0x7f080fc0;

		public static final int y935=0x7f080fc1;

		public static final int y936=0x7f080fc2;

		public static final int y937=0x7f080fc3;

		public static final int y938=0x7f080fc4;

		public static final int y939=0x7f080fc5;

		public static final int y94=0x7f080c78;

		public static final int y940=0x7f080fc6;

		public static final int y941=0x7f080fc7;

		public static final int y942=0x7f080fc8;

		public static final int y943=0x7f080fc9;

		public static final int y944=0x7f080fca;

		public static final int y945=0x7f080fcb;

		public static final int y946=0x7f080fcc;

		public static final int y947=0x7f080fcd;

		public static final int y948=0x7f080fce;

		public static final int y949=0x7f080fcf;

		public static final int y95=0x7f080c79;

		public static final int y950=0x7f080fd0;

		public static final int y951=0x7f080fd1;

		public static final int y952=0x7f080fd2;

		public static final int y953=0x7f080fd3;

		public static final int y954=0x7f080fd4;

		public static final int y955=0x7f080fd5;

		public static final int y956=0x7f080fd6;

		public static final int y957=0x7f080fd7;

		public static final int y958=0x7f080fd8;

		public static final int y959=0x7f080fd9;

		public static final int y96=0x7f080c7a;

		public static final int y960=0x7f080fda;

		public static final int y961=0x7f080fdb;

		public static final int y962=0x7f080fdc;

		public static final int y963=0x7f080fdd;

		public static final int y964=0x7f080fde;

		public static final int y965=0x7f080fdf;

		public static final int y966=0x7f080fe0;

		public static final int y967=0x7f080fe1;

		public static final int y968=0x7f080fe2;

		public static final int y969=0x7f080fe3;

		public static final int y97=0x7f080c7b;

		public static final int y970=0x7f080fe4;

		public static final int y971=0x7f080fe5;

		public static final int y972=0x7f080fe6;

		public static final int y973=0x7f080fe7;

		public static final int y974=0x7f080fe8;

		public static final int y975=0x7f080fe9;

		public static final int y976=0x7f080fea;

		public static final int y977=0x7f080feb;

		public static final int y978=0x7f080fec;

		public static final int y979=0x7f080fed;

		public static final int y98=0x7f080c7c;

		public static final int y980=0x7f080fee;

		public static final int y981=0x7f080fef;

		public static final int y982=0x7f080ff0;

		public static final int y983=0x7f080ff1;

		public static final int y984=0x7f080ff2;

		public static final int y985=0x7f080ff3;

		public static final int y986=0x7f080ff4;

		public static final int y987=0x7f080ff5;

		public static final int y988=0x7f080ff6;

		public static final int y989=0x7f080ff7;

		public static final int y99=0x7f080c7d;

		public static final int y990=0x7f080ff8;

		public static final int y991=0x7f080ff9;

		public static final int y992=0x7f080ffa;

		public static final int y993=0x7f080ffb;

		public static final int y994=0x7f080ffc;

		public static final int y995=0x7f080ffd;

		public static final int y996=0x7f080ffe;

		public static final int y997=0x7f080fff;

		public static final int y998=0x7f081000;

		public static final int y999=0x7f081001;
	}

	public static final class drawable {

		public static final int a=0x7f020000;

		public static final int aaa=0x7f020001;

		public static final int actionsheet_bottom_selector=0x7f020002;

		public static final int actionsheet_middle_selector=0x7f020003;

		public static final int actionsheet_single_selector=0x7f020004;

		public static final int actionsheet_top_selector=0x7f020005;

		public static final int add_address=0x7f020006;

		public static final int address=0x7f020007;

		public static final int alertdialog_left_selector=0x7f020008;

		public static final int alertdialog_right_selector=0x7f020009;

		public static final int alertdialog_single_selector=0x7f02000a;

		public static final int automatic_login_no_icon=0x7f02000b;

		public static final int automatic_login_yes_icon=0x7f02000c;

		public static final int b=0x7f02000d;

		public static final int back=0x7f02000e;

		public static final int back2=0x7f02000f;

		public static final int back_menu=0x7f020010;

		public static final int back_shoppingcat=0x7f020011;

		public static final int back_top=0x7f020012;

		public static final int backtop=0x7f020013;

		public static final int banner=0x7f020014;

		public static final int banner_top=0x7f020015;

		public static final int base_reload_layout=0x7f020016;

		public static final int bg_bombbox=0x7f020017;

		public static final int bg_border=0x7f020018;

		public static final int bg_button=0x7f020019;

		public static final int bind_phone_normal_shape=0x7f02001a;

		public static final int bind_phone_select_shape=0x7f02001b;

		public static final int blue_sureorder=0x7f02001c;

		public static final int bt_nobgd_top_button_left_right_11=0x7f02001d;

		public static final int btn_bg=0x7f02001e;

		public static final int btn_button=0x7f02001f;

		public static final int btn_cancel=0x7f020020;

		public static final int btn_cancel_pressed=0x7f020021;

		public static final int btn_cancel_selector=0x7f020022;

		public static final int btn_check=0x7f020023;

		public static final int btn_default=0x7f020024;

		public static final int btn_ok_normal=0x7f020025;

		public static final int btn_ok_pressed=0x7f020026;

		public static final int btn_ok_selector=0x7f020027;

		public static final int btn_pressed=0x7f020028;

		public static final int btn_red_selector=0x7f020029;

		public static final int buttom_gary=0x7f02002a;

		public static final int buttom_yellow=0x7f02002b;

		public static final int c=0x7f02002c;

		public static final int caidan=0x7f02002d;

		public static final int caidan2=0x7f02002e;

		public static final int caigouzhinan=0x7f02002f;

		public static final int cbx_niming_seletor=0x7f020030;

		public static final int cgzn=0x7f020031;

		public static final int check=0x7f020032;

		public static final int checkbox_normal=0x7f020033;

		public static final int checkbox_pressed=0x7f020034;

		public static final int chooise_fk=0x7f020035;

		public static final int classification=0x7f020036;

		public static final int collection=0x7f020037;

		public static final int commit_fk=0x7f020038;

		public static final int common_button=0x7f020039;

		public static final int computer=0x7f02003a;

		public static final int custom_progress_bar=0x7f02003b;

		public static final int d=0x7f02003c;

		public static final int delete=0x7f02003d;

		public static final int df=0x7f02003e;

		public static final int dialog_bottom_bg=0x7f02003f;

		public static final int dianshangminglu=0x7f020040;

		public static final int dianshangzhuanqu=0x7f020041;

		public static final int dingdan=0x7f020042;

		public static final int dot_focused=0x7f020043;

		public static final int dot_normal=0x7f020044;

		public static final int ds_ml=0x7f020045;

		public static final int ds_zq=0x7f020046;

		public static final int e=0x7f020047;

		public static final int edit_xygg=0x7f020048;

		public static final int editbg=0x7f020049;

		public static final int editbg_type=0x7f02004a;

		public static final int empty_photo=0x7f02004b;

		public static final int fanhui=0x7f02004c;

		public static final int fankui=0x7f02004d;

		public static final int faqijingjia2x=0x7f02004e;

		public static final int favourite_checked=0x7f02004f;

		public static final int favourite_unchecked=0x7f020050;

		public static final int fd=0x7f020051;

		public static final int find=0x7f020052;

		public static final int fk_button=0x7f020053;

		public static final int flower1=0x7f020054;

		public static final int flower2=0x7f020055;

		public static final int flower3=0x7f020056;

		public static final int fragment_me_dfk=0x7f020057;

		public static final int fragment_me_dpj=0x7f020058;

		public static final int fragment_me_ds=0x7f020059;

		public static final int fragment_me_go=0x7f02005a;

		public static final int fragment_me_jj=0x7f02005b;

		public static final int fragment_me_set=0x7f02005c;

		public static final int fragment_me_tk=0x7f02005d;

		public static final int fragment_me_top_bg=0x7f02005e;

		public static final int fragment_me_touxiang=0x7f02005f;

		public static final int fragment_me_xiaoxi=0x7f020060;

		public static final int fuwurexian=0x7f020061;

		public static final int fwrx=0x7f020062;

		public static final int gay_wl=0x7f020063;

		public static final int gf_progress=0x7f020064;

		public static final int goods_attr_selected_shape=0x7f020065;

		public static final int goods_attr_unselected_shape=0x7f020066;

		public static final int goods_info=0x7f020067;

		public static final int gouwuche=0x7f020068;

		public static final int gradient=0x7f020069;

		public static final int gray_border_line=0x7f02006a;

		public static final int guanzhu=0x7f02006b;

		public static final int guanzhu_weiguanzhu=0x7f02006c;

		public static final int guomei=0x7f02006d;

		public static final int gw_me=0x7f02006e;

		public static final int gys_me=0x7f02006f;

		public static final int header_bg=0x7f020070;

		public static final int home_bghb=0x7f020071;

		public static final int home_bottom_normal=0x7f020072;

		public static final int home_buttom_focus=0x7f020073;

		public static final int home_buycar_focus=0x7f020074;

		public static final int home_buycar_normal=0x7f020075;

		public static final int home_gonggao=0x7f020076;

		public static final int home_guomei=0x7f020077;

		public static final int home_home_nav_selector=0x7f020078;

		public static final int home_jingdong=0x7f020079;

		public static final int home_klp=0x7f02007a;

		public static final int home_lxwl=0x7f02007b;

		public static final int home_me_focus=0x7f02007c;

		public static final int home_me_normal=0x7f02007d;

		public static final int home_miaosha=0x7f02007e;

		public static final int home_miaosha1=0x7f02007f;

		public static final int home_more=0x7f020080;

		public static final int home_more_menu=0x7f020081;

		public static final int home_ques_nav_selector=0x7f020082;

		public static final int home_self_nav_selector=0x7f020083;

		public static final int home_shitaibo=0x7f020084;

		public static final int home_suling=0x7f020085;

		public static final int home_tehui=0x7f020086;

		public static final int home_type=0x7f020087;

		public static final int home_type_focus=0x7f020088;

		public static final int home_type_normal=0x7f020089;

		public static final int home_video_nav_selector=0x7f02008a;

		public static final int homee_rexiao=0x7f02008b;

		public static final int hp=0x7f02008c;

		public static final int ic_launcher=0x7f02008d;

		public static final int ic_logo=0x7f02008e;

		public static final int icon=0x7f02008f;

		public static final int imag_right=0x7f020090;

		public static final int img=0x7f020091;

		public static final int img_camear=0x7f020092;

		public static final int img_checked=0x7f020093;

		public static final int img_commit_photo=0x7f020094;

		public static final int img_default_sp=0x7f020095;

		public static final int img_gou=0x7f020096;

		public static final int img_quan=0x7f020097;

		public static final int into=0x7f020098;

		public static final int invoice_d_chooise=0x7f020099;

		public static final int invoice_d_chooise_textcolor=0x7f02009a;

		public static final int invoice_d_g=0x7f02009b;

		public static final int invoice_d_r=0x7f02009c;

		public static final int invoice_x_g=0x7f02009d;

		public static final int invoice_x_r=0x7f02009e;

		public static final int ipad=0x7f02009f;

		public static final int item_selector=0x7f0200a0;

		public static final int item_text_selector=0x7f0200a1;

		public static final int jbt=0x7f0200a2;

		public static final int jd=0x7f0200a3;

		public static final int jdlogo=0x7f0200a4;

		public static final int jiantou=0x7f0200a5;

		public static final int jianxuan=0x7f0200a6;

		public static final int jiaxuan=0x7f0200a7;

		public static final int jingjiachenjiao=0x7f0200a8;

		public static final int jingjiaxiangmu=0x7f0200a9;

		public static final int kefu=0x7f0200aa;

		public static final int kuang=0x7f0200ab;

		public static final int lcs_empty=0x7f0200ac;

		public static final int list_right=0x7f0200ad;

		public static final int lke=0x7f0200ae;

		public static final int login_btn_no_icon=0x7f0200af;

		public static final int login_btn_yes_icon=0x7f0200b0;

		public static final int login_close_icon=0x7f0200b1;

		public static final int login_password_icon=0x7f0200b2;

		public static final int login_username_icon=0x7f0200b3;

		public static final int main_more = 0x7f020800;

		public static final int main_tab_item_bg=0x7f0200b4;

		public static final int main_tab_item_home=0x7f0200b5;

		public static final int main_tab_item_home_focus=0x7f0200b6;

		public static final int main_tab_item_home_normal=0x7f0200b7;

		public static final int main_tab_item_textcolor=0x7f0200b8;

		public static final int menu_bdcg=0x7f0200b9;

		public static final int menu_cgxx=0x7f0200ba;

		public static final int menu_jzcg=0x7f0200bb;

		public static final int menu_ts=0x7f0200bc;

		public static final int mm_title_back_btn=0x7f0200bd;

		public static final int mm_title_back_focused=0x7f0200be;

		public static final int mm_title_back_normal=0x7f0200bf;

		public static final int mm_title_back_pressed=0x7f0200c0;

		public static final int mmtitle_bg_alpha=0x7f0200c1;

		public static final int my_ratingbar_drawable=0x7f0200c2;

		public static final int mydingdan=0x7f0200c3;

		public static final int news_item_bg=0x7f0200c4;

		public static final int nopl=0x7f0200c5;

		public static final int nopl2=0x7f0200c6;

		public static final int numadd=0x7f0200c7;

		public static final int numsub=0x7f0200c8;

		public static final int numsub_true=0x7f0200c9;

		public static final int order_edittext=0x7f0200ca;

		public static final int pc=0x7f0200cb;

		public static final int peisong=0x7f0200cc;

		public static final int person_gw=0x7f0200cd;

		public static final int person_gys=0x7f0200ce;

		public static final int person_me=0x7f0200cf;

		public static final int photo_bg=0x7f0200d0;

		public static final int pl=0x7f0200d1;

		public static final int pl1=0x7f0200d2;

		public static final int point_selector=0x7f0200d3;

		public static final int progress=0x7f0200d4;

		public static final int pull_to_refresh_arrow=0x7f0200d5;

		public static final int radio_button=0x7f0200d6;

		public static final int raingbar=0x7f0200d7;

		public static final int rbt_evaluate_chap_seletor=0x7f0200d8;

		public static final int rbt_evaluate_haop_seletor=0x7f0200d9;

		public static final int rbt_evaluate_zhongp_seletor=0x7f0200da;

		public static final int reback_xygg=0x7f0200db;

		public static final int recycle=0x7f0200dc;

		public static final int red_wl=0x7f0200dd;

		public static final int saoyisao=0x7f0200de;

		public static final int saoyisao_type=0x7f0200df;

		public static final int scroll_dialog_bg=0x7f0200e0;

		public static final int scrollbar_handle_accelerated_anim2=0x7f0200e1;

		public static final int search_xygg=0x7f0200e2;

		public static final int selector_check_login_box=0x7f0200e3;

		public static final int serach_xygg=0x7f0200e4;

		public static final int shangjiatongji=0x7f0200e5;

		public static final int shared=0x7f0200e6;

		public static final int shenhexin=0x7f0200e7;

		public static final int shijian=0x7f0200e8;

		public static final int shopping6=0x7f0200e9;

		public static final int shopping_numadd = 0x7f020801;

		public static final int shpping4=0x7f0200ea;

		public static final int shpping5=0x7f0200eb;

		public static final int sina_web_default=0x7f0200ec;

		public static final int spinner=0x7f0200ed;

		public static final int stb=0x7f0200ee;

		public static final int suning=0x7f0200ef;

		public static final int tabbar_compose_background_icon_close=0x7f0200f0;

		public static final int tabbar_compose_camera=0x7f0200f1;

		public static final int tabbar_compose_idea=0x7f0200f2;

		public static final int tabbar_compose_lbs=0x7f0200f3;

		public static final int tabbar_compose_photo=0x7f0200f4;

		public static final int tehuizhuanqu=0x7f0200f5;

		public static final int text_check_chooise_buttom=0x7f0200f6;

		public static final int text_check_chooise_top=0x7f0200f7;

		public static final int textbj=0x7f0200f8;

		public static final int title_banner=0x7f0200f9;

		public static final int titlebar_menu=0x7f0200fa;

		public static final int titlebar_more=0x7f0200fb;

		public static final int toast_actionsheet_bottom_normal=0x7f0200fc;

		public static final int toast_actionsheet_bottom_pressed=0x7f0200fd;

		public static final int toast_actionsheet_middle_normal=0x7f0200fe;

		public static final int toast_actionsheet_middle_pressed=0x7f0200ff;

		public static final int toast_actionsheet_single_normal=0x7f020100;

		public static final int toast_actionsheet_single_pressed=0x7f020101;

		public static final int toast_actionsheet_top_normal=0x7f020102;

		public static final int toast_actionsheet_top_pressed=0x7f020103;

		public static final int toast_alert_bg=0x7f020104;

		public static final int toast_alert_btn_left_pressed=0x7f020105;

		public static final int toast_alert_btn_right_pressed=0x7f020106;

		public static final int toast_alert_btn_single_pressed=0x7f020107;

		public static final int toast_shade=0x7f020108;

		public static final int toast_trans_bg=0x7f020109;

		public static final int top_banner=0x7f02010a;

		public static final int top_gary=0x7f02010b;

		public static final int top_yellow=0x7f02010c;

		public static final int trash=0x7f02010d;

		public static final int type_choiescolor=0x7f02010e;

		public static final int type_select=0x7f02010f;

		public static final int umeng_socialize_action_back=0x7f020110;

		public static final int umeng_socialize_action_back_normal=0x7f020111;

		public static final int umeng_socialize_action_back_selected=0x7f020112;

		public static final int umeng_socialize_at_button=0x7f020113;

		public static final int umeng_socialize_at_normal=0x7f020114;

		public static final int umeng_socialize_at_selected=0x7f020115;

		public static final int umeng_socialize_bind_bg=0x7f020116;

		public static final int umeng_socialize_button_blue=0x7f020117;

		public static final int umeng_socialize_button_grey=0x7f020118;

		public static final int umeng_socialize_button_grey_blue=0x7f020119;

		public static final int umeng_socialize_button_login=0x7f02011a;

		public static final int umeng_socialize_button_login_normal=0x7f02011b;

		public static final int umeng_socialize_button_login_pressed=0x7f02011c;

		public static final int umeng_socialize_button_red=0x7f02011d;

		public static final int umeng_socialize_button_red_blue=0x7f02011e;

		public static final int umeng_socialize_button_white=0x7f02011f;

		public static final int umeng_socialize_button_white_blue=0x7f020120;

		public static final int umeng_socialize_default_avatar=0x7f020121;

		public static final int umeng_socialize_douban_off=0x7f020122;

		public static final int umeng_socialize_douban_on=0x7f020123;

		public static final int umeng_socialize_facebook=0x7f020124;

		public static final int umeng_socialize_fetch_image=0x7f020125;

		public static final int umeng_socialize_follow_check=0x7f020126;

		public static final int umeng_socialize_follow_off=0x7f020127;

		public static final int umeng_socialize_follow_on=0x7f020128;

		public static final int umeng_socialize_google=0x7f020129;

		public static final int umeng_socialize_light_bar_bg=0x7f02012a;

		public static final int umeng_socialize_light_bar_bg_pad=0x7f02012b;

		public static final int umeng_socialize_location_ic=0x7f02012c;

		public static final int umeng_socialize_location_off=0x7f02012d;

		public static final int umeng_socialize_location_on=0x7f02012e;

		public static final int umeng_socialize_nav_bar_bg=0x7f02012f;

		public static final int umeng_socialize_nav_bar_bg_pad=0x7f020130;

		public static final int umeng_socialize_oauth_check=0x7f020131;

		public static final int umeng_socialize_oauth_check_off=0x7f020132;

		public static final int umeng_socialize_oauth_check_on=0x7f020133;

		public static final int umeng_socialize_qq_off=0x7f020134;

		public static final int umeng_socialize_qq_on=0x7f020135;

		public static final int umeng_socialize_qzone_off=0x7f020136;

		public static final int umeng_socialize_qzone_on=0x7f020137;

		public static final int umeng_socialize_refersh=0x7f020138;

		public static final int umeng_socialize_renren_off=0x7f020139;

		public static final int umeng_socialize_renren_on=0x7f02013a;

		public static final int umeng_socialize_search_icon=0x7f02013b;

		public static final int umeng_socialize_shape_solid_black=0x7f02013c;

		public static final int umeng_socialize_shape_solid_grey=0x7f02013d;

		public static final int umeng_socialize_share_music=0x7f02013e;

		public static final int umeng_socialize_share_pic=0x7f02013f;

		public static final int umeng_socialize_share_to_button=0x7f020140;

		public static final int umeng_socialize_share_transparent_corner=0x7f020141;

		public static final int umeng_socialize_share_video=0x7f020142;

		public static final int umeng_socialize_shareboard_item_background=0x7f020143;

		public static final int umeng_socialize_sidebar_normal=0x7f020144;

		public static final int umeng_socialize_sidebar_selected=0x7f020145;

		public static final int umeng_socialize_sidebar_selector=0x7f020146;

		public static final int umeng_socialize_sina_off=0x7f020147;

		public static final int umeng_socialize_sina_on=0x7f020148;

		public static final int umeng_socialize_title_back_bt=0x7f020149;

		public static final int umeng_socialize_title_back_bt_normal=0x7f02014a;

		public static final int umeng_socialize_title_back_bt_selected=0x7f02014b;

		public static final int umeng_socialize_title_right_bt=0x7f02014c;

		public static final int umeng_socialize_title_right_bt_normal=0x7f02014d;

		public static final int umeng_socialize_title_right_bt_selected=0x7f02014e;

		public static final int umeng_socialize_title_tab_button_left=0x7f02014f;

		public static final int umeng_socialize_title_tab_button_right=0x7f020150;

		public static final int umeng_socialize_title_tab_left_normal=0x7f020151;

		public static final int umeng_socialize_title_tab_left_pressed=0x7f020152;

		public static final int umeng_socialize_title_tab_right_normal=0x7f020153;

		public static final int umeng_socialize_title_tab_right_pressed=0x7f020154;

		public static final int umeng_socialize_twitter=0x7f020155;

		public static final int umeng_socialize_tx_off=0x7f020156;

		public static final int umeng_socialize_tx_on=0x7f020157;

		public static final int umeng_socialize_wechat=0x7f020158;

		public static final int umeng_socialize_wechat_gray=0x7f020159;

		public static final int umeng_socialize_window_shadow_pad=0x7f02015a;

		public static final int umeng_socialize_wxcircle=0x7f02015b;

		public static final int umeng_socialize_wxcircle_gray=0x7f02015c;

		public static final int umeng_socialize_x_button=0x7f02015d;

		public static final int uncheck=0x7f02015e;

		public static final int unfloswe=0x7f02015f;

		public static final int view_chooise=0x7f020160;

		public static final int view_xuxian=0x7f020161;

		public static final int weiguanzhu=0x7f020162;

		public static final int weixuan=0x7f020163;

		public static final int wenda=0x7f020164;

		public static final int wheel_bg=0x7f020165;

		public static final int wheel_val=0x7f020166;

		public static final int wifi=0x7f020167;

		public static final int xiaoxi=0x7f020168;

		public static final int xiaoxi_type=0x7f020169;

		public static final int xinyonggonggao=0x7f02016a;

		public static final int xlistview_arrow=0x7f02016b;

		public static final int xq_chooise=0x7f02016c;

		public static final int xq_no_chooise=0x7f02016d;

		public static final int xuxian=0x7f02016e;

		public static final int xxx=0x7f02016f;

		public static final int xygg=0x7f020170;

		public static final int zaixiantousu2x=0x7f020171;

		public static final int zgqz=0x7f020172;

		public static final int zgzq=0x7f020173;

		public static final int zhenggongzhuanqu=0x7f020174;

		public static final int zhongyaotongzhi=0x7f020175;

		public static final int zytz=0x7f020176;
	}

	/** R.id保存的是控件对象的id值
	 */
	public static final class id {

		public static final int activity_add_address_city_xq = 0x7f090251;

		public static final int activity_add_address_name = 0x7f090252;

		public static final int activity_add_address_node = 0x7f090253;

		public static final int activity_add_address_phoneNumber = 0x7f090254;

		public static final int activity_add_address_url = 0x7f090255;

		public static final int activity_add_invoice_btn = 0x7f090256;

		public static final int activity_dj = 0x7f090257;

		public static final int activity_dw = 0x7f090258;

		public static final int activity_feedback_btn = 0x7f090259;

		public static final int activity_name = 0x7f09025a;

		public static final int activity_number = 0x7f09025b;

		public static final int activity_plan_btn = 0x7f09025c;

		public static final int add = 0x7f09025d;

		public static final int add_shop = 0x7f09025e;

		public static final int add_shoppingCar = 0x7f09025f;

		public static final int addres_name = 0x7f090260;

		public static final int address_address = 0x7f090261;

		public static final int address_back = 0x7f090262;

		public static final int address_into = 0x7f090263;

		public static final int address_list = 0x7f090264;

		public static final int address_phoneNumber = 0x7f090265;

		public static final int agin_pass = 0x7f090266;

		public static final int all_check = 0x7f090267;

		public static final int barname = 0x7f0903c0;

		public static final int barname_address = 0x7f090268;

		public static final int barname_invoice = 0x7f090269;

		public static final int barname_sureOrder = 0x7f09026a;

		public static final int barname_tr = 0x7f09026b;

		public static final int base_content = 0x7f0903c1;

		public static final int bianji = 0x7f09026c;

		public static final int brand_name = 0x7f09026d;

		public static final int btn = 0x7f09026e;

		public static final int btn_add = 0x7f0903c2;

		public static final int btn_back = 0x7f09026f;

		public static final int btn_back_menu = 0x7f090270;

		public static final int btn_clean = 0x7f090271;

		public static final int btn_cx = 0x7f090272;

		public static final int btn_cz = 0x7f090273;

		public static final int btn_filter_ok = 0x7f090400;

		public static final int btn_filter_reset = 0x7f090401;

		public static final int btn_invitation = 0x7f090274;

		public static final int btn_login_back = 0x7f090275;

		public static final int btn_more = 0x7f090276;

		public static final int btn_ok = 0x7f090277;

		public static final int btn_re_back = 0x7f090278;

		public static final int btn_shared = 0x7f090279;

		public static final int btn_ss_invitation = 0x7f09027a;

		public static final int btn_update = 0x7f09027b;

		public static final int btn_xiaoxi = 0x7f0903c3;

		public static final int btn_xygg_btn = 0x7f09027c;

		public static final int button_back = 0x7f09027d;

		public static final int button_updata_cancel = 0x7f09027e;

		public static final int buy_shopping = 0x7f09027f;

		public static final int cash = 0x7f090280;

		public static final int cf_gg = 0x7f090281;

		public static final int cffg = 0x7f090282;

		public static final int cggg = 0x7f090283;

		public static final int cgr = 0x7f090284;

		public static final int cgxx_back = 0x7f090285;

		public static final int cgzn = 0x7f090286;

		public static final int chebox = 0x7f090287;

		public static final int check_guanzhu = 0x7f090289;

		public static final int checkOut = 0x7f090288;

		public static final int city = 0x7f09028a;

		public static final int city_ll = 0x7f09028b;

		public static final int city_name = 0x7f09028c;

		public static final int clean = 0x7f09028d;

		public static final int clean_name = 0x7f09028e;

		public static final int clean_pas = 0x7f09028f;

		public static final int collection = 0x7f090290;

		public static final int datePickerStart = 0x7f090291;

		public static final int delete_gz = 0x7f090292;

		public static final int delete_invoice = 0x7f090293;

		public static final int dialog_cancel_delete = 0x7f090294;

		public static final int dialog_delete_goods = 0x7f090295;

		public static final int dialog_edit_message = 0x7f090402;

		public static final int dialog_message = 0x7f090403;

		public static final int dialog_negative = 0x7f090404;

		public static final int dialog_positive = 0x7f090405;

		public static final int dialog_title = 0x7f090406;

		public static final int dialog_tv_add = 0x7f090296;

		public static final int dialog_tv_num = 0x7f090297;

		public static final int dialog_tv_reduce = 0x7f090298;

		public static final int dsml = 0x7f090299;

		public static final int dszq = 0x7f09029a;

		public static final int dy = 0x7f09029b;

		public static final int edit = 0x7f09029c;

		public static final int edit_address = 0x7f09029d;

		public static final int edit_agin_pas = 0x7f09029e;

		public static final int edit_bz = 0x7f09029f;

		public static final int edit_catalogname = 0x7f0902a0;

		public static final int edit_commpition = 0x7f0902a1;

		public static final int edit_content = 0x7f0902a2;

		public static final int edit_dj = 0x7f0902a3;

		public static final int edit_dx = 0x7f0902a4;

		public static final int edit_email = 0x7f0902a5;

		public static final int edit_name = 0x7f0902a6;

		public static final int edit_name_xygg = 0x7f0902a7;

		public static final int edit_pas = 0x7f0902a8;

		public static final int edit_phone = 0x7f0902a9;

		public static final int edit_psd = 0x7f0902aa;

		public static final int edit_real_name = 0x7f0902ab;

		public static final int edit_search = 0x7f0903c4;

		public static final int edit_tel = 0x7f0902ac;

		public static final int emall_check = 0x7f0902ad;

		public static final int emall_name = 0x7f0902ae;

		public static final int emall_order = 0x7f0902af;

		public static final int find = 0x7f0902b0;

		public static final int fp_info = 0x7f0902b1;

		public static final int fragment_me_set = 0x7f0902b2;

		public static final int fragment_xiaoxi = 0x7f0902b3;

		public static final int fwrx = 0x7f0902b4;

		public static final int get_message = 0x7f0902b5;

		public static final int get_message_view = 0x7f0902b6;

		public static final int gf_progressbar = 0x7f0902b7;

		public static final int GO_shoppingCar=0x7f0900a8;

		public static final int good_detail_image_circleimg = 0x7f0902b8;

		public static final int good_detail_vp = 0x7f0902b9;

		public static final int goods_pager = 0x7f0902ba;

		public static final int gys = 0x7f0902bb;

		public static final int headerView = 0x7f0902bc;

		public static final int home_noScrollGridView = 0x7f0902bd;

		public static final int homeicon = 0x7f0902be;

		public static final int homename = 0x7f0902bf;

		public static final int homename_1_1 = 0x7f0902c0;

		public static final int hor_list = 0x7f0902c1;

		public static final int HorizontalScrollView01=0x7f090165;

		public static final int about_version_code=0x7f09000e;

		public static final int action_settings=0x7f090250;

		public static final int activity_add_address_btn=0x7f090020;

		public static final int activity_add_address_city=0x7f09001d;

		public static final int activity_add_address_city_xh=0x7f090041;

		public static final int img = 0x7f0902c2;

		public static final int img_agin_pas = 0x7f0902c3;

		public static final int img_dfk = 0x7f0902c4;

		public static final int img_email = 0x7f0902c5;

		public static final int img_fx = 0x7f0902c6;

		public static final int img_ggw = 0x7f0902c7;

		public static final int img_home = 0x7f0902c8;

		public static final int img_jiantou = 0x7f0902c9;

		public static final int img_name = 0x7f0902ca;

		public static final int img_oder = 0x7f0902cb;

		public static final int img_pas = 0x7f0902cc;

		public static final int img_phone = 0x7f0902cd;

		public static final int img_pj = 0x7f0902ce;

		public static final int img_real_name = 0x7f0902cf;

		public static final int img_setting_back = 0x7f0902d0;

		public static final int img_sh = 0x7f0902d1;

		public static final int img_shopping2 = 0x7f0902d2;

		public static final int img_shopping3 = 0x7f0902d3;

		public static final int img_sm = 0x7f0903c5;

		public static final int img_wish_delete = 0x7f0902d4;

		public static final int img_xx = 0x7f0903c6;

		public static final int incovice_content_1 = 0x7f0902d5;

		public static final int incovice_content_2 = 0x7f0902d6;

		public static final int incovice_type_1 = 0x7f0902d7;

		public static final int incovice_type_2 = 0x7f0902d8;

		public static final int info_attrs = 0x7f0902d9;

		public static final int info_id = 0x7f0902da;

		public static final int info_time = 0x7f0902db;

		public static final int info_title = 0x7f0902dc;

		public static final int invoce_tv = 0x7f0902dd;

		public static final int invoice = 0x7f0902de;

		public static final int invoice_up1 = 0x7f0902df;

		public static final int invoice_up2 = 0x7f0902e0;

		public static final int is_fund = 0x7f0902e2;

		public static final int isVi = 0x7f0902e1;

		public static final int kf_time = 0x7f0902e3;

		public static final int linear_search = 0x7f0903c7;

		public static final int linkinfo_ll = 0x7f0902e4;

		public static final int list = 0x7f0902e5;

		public static final int list_date = 0x7f0902e6;

		public static final int list_view = 0x7f0902e7;

		public static final int ll = 0x7f0902e8;

		public static final int ll_gys_cjjl = 0x7f0902e9;

		public static final int ll_gys_tj = 0x7f0902ea;

		public static final int ll_gys_tsjy = 0x7f0902eb;

		public static final int ll_order = 0x7f0902ec;

		public static final int ll_order_gys = 0x7f0902ed;

		public static final int ll_popup = 0x7f0902ee;

		public static final int ll_seting_icon = 0x7f0902ef;

		public static final int ll_seting_salf = 0x7f0902f0;

		public static final int ll_seting_sex = 0x7f0902f1;

		public static final int ll_seting_userName = 0x7f0902f2;

		public static final int ll_status = 0x7f0902f3;

		public static final int ll_type = 0x7f0902f4;

		public static final int ll_user_address = 0x7f0902f5;

		public static final int ll_user_jj = 0x7f0902f6;

		public static final int ll_user_jj_gys_info = 0x7f0902f7;

		public static final int ll_user_mark = 0x7f0902f8;

		public static final int ll_wish = 0x7f0902f9;

		public static final int lLayout_content = 0x7f090407;

		public static final int login = 0x7f0902fa;

		public static final int look = 0x7f0902fb;

		public static final int lv_is_font = 0x7f0902fc;

		public static final int lv_remain_item = 0x7f0902fd;

		public static final int lv_ssss = 0x7f0902fe;

		public static final int lv_type = 0x7f0902ff;

		public static final int lv_update = 0x7f090300;

		public static final int main_listView = 0x7f090302;

		public static final int market = 0x7f090303;

		public static final int market_price = 0x7f090304;

		public static final int more = 0x7f090305;

		public static final int more_cgxx = 0x7f090408;

		public static final int more_feedback = 0x7f090409;

		public static final int more_invitation = 0x7f09040a;

		public static final int more_jzcg = 0x7f09040b;

		public static final int more_wish = 0x7f09040c;

		public static final int mRadioGroup = 0x7f090301;

		public static final int my = 0x7f090306;

		public static final int my_mark = 0x7f090308;

		public static final int my_wish = 0x7f090309;

		public static final int myScrollView = 0x7f090307;

		public static final int new_pass = 0x7f09030a;

		public static final int none_desc = 0x7f09030d;

		public static final int noScrollGridView = 0x7f09030b;

		public static final int noTouchwebView = 0x7f09030c;

		public static final int numAdd = 0x7f09030e;

		public static final int numSub = 0x7f09030f;

		public static final int opinion_tel = 0x7f090310;

		public static final int order_buy_type = 0x7f090311;

		public static final int order_cancle = 0x7f090312;

		public static final int order_cancle1 = 0x7f090313;

		public static final int order_cg = 0x7f090314;

		public static final int order_content = 0x7f090315;

		public static final int order_edit = 0x7f090316;

		public static final int order_fp = 0x7f090317;

		public static final int order_into = 0x7f090318;

		public static final int order_list = 0x7f090319;

		public static final int order_ll = 0x7f09031a;

		public static final int order_look = 0x7f09031b;

		public static final int order_name = 0x7f09031c;

		public static final int order_num = 0x7f09031d;

		public static final int order_num_shop = 0x7f09031e;

		public static final int order_photo = 0x7f09031f;

		public static final int order_pj = 0x7f090320;

		public static final int order_price = 0x7f090321;

		public static final int order_remark = 0x7f090322;

		public static final int order_state = 0x7f090323;

		public static final int order_up = 0x7f090324;

		public static final int order_wl_back = 0x7f090325;

		public static final int order_wl_list = 0x7f090326;

		public static final int order_wl_num = 0x7f090327;

		public static final int pay_time = 0x7f090328;

		public static final int pl = 0x7f090329;

		public static final int plan_list = 0x7f09032a;

		public static final int plan_monery = 0x7f09032b;

		public static final int plan_num = 0x7f09032c;

		public static final int plan_time = 0x7f09032d;

		public static final int plan_type = 0x7f09032e;

		public static final int pm_id = 0x7f09032f;

		public static final int pm_plan_name = 0x7f090330;

		public static final int preview_view = 0x7f090600;

		public static final int price = 0x7f090331;

		public static final int price_desc = 0x7f090332;

		public static final int price_relative = 0x7f090333;

		public static final int progress_updata = 0x7f090334;

		public static final int r_address = 0x7f090335;

		public static final int ra_btn = 0x7f090336;

		public static final int ratingBar = 0x7f090337;

		public static final int ratingbar = 0x7f090338;

		public static final int re_chebox = 0x7f090339;

		public static final int re_review_item = 0x7f09033a;

		public static final int realtabcontent = 0x7f09033b;

		public static final int review = 0x7f09033c;

		public static final int review_content = 0x7f0903ca;

		public static final int rg_brands = 0x7f09040d;

		public static final int rg_emalls = 0x7f09040e;

		public static final int rl_shopping1 = 0x7f09033d;

		public static final int rl_title = 0x7f0903c8;

		public static final int rr = 0x7f09033e;

		public static final int rv_c = 0x7f09033f;

		public static final int sales_total = 0x7f090340;

		public static final int save = 0x7f090341;

		public static final int save_price = 0x7f090342;

		public static final int sday = 0x7f090343;

		public static final int search_result_listView = 0x7f090344;

		public static final int sex_boy = 0x7f090345;

		public static final int sex_gril = 0x7f090346;

		public static final int sex_popupwindows_cancel = 0x7f090347;

		public static final int shanchu_address = 0x7f090348;

		public static final int shi = 0x7f090349;

		public static final int shop_check = 0x7f09034b;

		public static final int shop_name = 0x7f09034c;

		public static final int shop_number_clicd = 0x7f09034d;

		public static final int shop_photo = 0x7f09034e;

		public static final int shop_price = 0x7f09034f;

		public static final int shop_yhj = 0x7f090350;

		public static final int shoping_id = 0x7f090351;

		public static final int shoping_pj = 0x7f090352;

		public static final int shoppingCar = 0x7f090353;

		public static final int shopTotalPrice = 0x7f09034a;

		public static final int shouye = 0x7f090354;

		public static final int sku = 0x7f090355;

		public static final int sku_code = 0x7f090356;

		public static final int sp = 0x7f090357;

		public static final int split = 0x7f090358;

		public static final int state_gys = 0x7f090359;

		public static final int status_jj = 0x7f09035a;

		public static final int sureOrder_back = 0x7f09035b;

		public static final int text = 0x7f09035c;

		public static final int thzq = 0x7f09035d;

		public static final int time = 0x7f09035e;

		public static final int toolbar_items = 0x7f09035f;

		public static final int tools = 0x7f090360;

		public static final int tools_scrlllview = 0x7f090361;

		public static final int top_btn = 0x7f090362;

		public static final int ts_gg = 0x7f090363;

		public static final int tv = 0x7f090364;

		public static final int tv_bianhao = 0x7f090365;

		public static final int tv_cancle = 0x7f0903c9;

		public static final int tv_canshu = 0x7f090366;

		public static final int tv_catalog_name = 0x7f090367;

		public static final int tv_content = 0x7f090368;

		public static final int tv_create = 0x7f090369;

		public static final int tv_create_time = 0x7f09036a;

		public static final int tv_data = 0x7f09036b;

		public static final int tv_dfk = 0x7f09036c;

		public static final int tv_emall_url = 0x7f0903cb;

		public static final int tv_fp = 0x7f09036d;

		public static final int tv_fp_info = 0x7f09036e;

		public static final int tv_fx = 0x7f09036f;

		public static final int tv_gl = 0x7f090370;

		public static final int tv_gz = 0x7f090371;

		public static final int tv_introduction = 0x7f0903cc;

		public static final int tv_kefu = 0x7f090372;

		public static final int tv_message = 0x7f090373;

		public static final int tv_more = 0x7f090374;

		public static final int tv_name = 0x7f090375;

		public static final int tv_name_link = 0x7f090376;

		public static final int tv_num = 0x7f090377;

		public static final int tv_order = 0x7f090378;

		public static final int tv_order_id = 0x7f090379;

		public static final int tv_order_state = 0x7f09037a;

		public static final int tv_param = 0x7f0903cd;

		public static final int tv_pj = 0x7f09037b;

		public static final int tv_pl = 0x7f09037c;

		public static final int tv_pm = 0x7f09037d;

		public static final int tv_pp = 0x7f09037e;

		public static final int tv_price = 0x7f09037f;

		public static final int tv_price_home = 0x7f090380;

		public static final int tv_product_area = 0x7f0903ce;

		public static final int tv_sale_unit = 0x7f0903cf;

		public static final int tv_sh = 0x7f090381;

		public static final int tv_shx = 0x7f090382;

		public static final int tv_sl = 0x7f090383;

		public static final int tv_sp_name = 0x7f090384;

		public static final int tv_spzj = 0x7f090385;

		public static final int tv_status = 0x7f090386;

		public static final int tv_stock = 0x7f090387;

		public static final int tv_supper_price_home = 0x7f090388;

		public static final int tv_sx = 0x7f090389;

		public static final int tv_time = 0x7f09038a;

		public static final int tv_title = 0x7f09038b;

		public static final int tv_type = 0x7f09038c;

		public static final int tv_upc = 0x7f0903d0;

		public static final int tv_value = 0x7f09038d;

		public static final int tv_weight = 0x7f0903d1;

		public static final int tv_wish_name = 0x7f09038e;

		public static final int tv_wish_node = 0x7f09038f;

		public static final int tv_wish_tel = 0x7f090390;

		public static final int tv_xfk = 0x7f090391;

		public static final int tv_xh = 0x7f090392;

		public static final int tv_xy = 0x7f090393;

		public static final int tv_y = 0x7f090394;

		public static final int tv_yf = 0x7f090395;

		public static final int tv_zhuce = 0x7f090396;

		public static final int tv_zj = 0x7f090397;

		public static final int txt_cancel = 0x7f09040f;

		public static final int type = 0x7f090398;

		public static final int type_ll = 0x7f090399;

		public static final int update_email = 0x7f09039a;

		public static final int user_name = 0x7f09039b;

		public static final int user_setting_photo = 0x7f09039c;

		public static final int user_sex = 0x7f09039d;

		public static final int v_name = 0x7f09039e;

		public static final int v_pas = 0x7f09039f;

		public static final int v_pl = 0x7f0903a0;

		public static final int v_sp = 0x7f0903a1;

		public static final int v_xq = 0x7f0903a2;

		public static final int view = 0x7f0903a3;

		public static final int view1 = 0x7f0903a4;

		public static final int view2 = 0x7f0903a5;

		public static final int view3 = 0x7f0903a6;

		public static final int view4 = 0x7f0903a7;

		public static final int view5 = 0x7f0903a8;

		public static final int view6 = 0x7f0903a9;

		public static final int view_get = 0x7f0903aa;

		public static final int view_send = 0x7f0903ab;

		public static final int viewpager_productinfo = 0x7f0903ac;

		public static final int vp = 0x7f0903ad;

		public static final int wait_message = 0x7f0903ae;

		public static final int wait_message_view = 0x7f0903af;

		public static final int web_view = 0x7f0903b0;

		public static final int wish_name = 0x7f0903b1;

		public static final int wish_number = 0x7f0903b2;

		public static final int xian = 0x7f0903b4;

		public static final int xiaodian = 0x7f0903b5;

		public static final int xListView = 0x7f0903b3;

		public static final int xq = 0x7f0903b6;

		public static final int xygg = 0x7f0903b7;

		public static final int xygg_company = 0x7f0903b8;

		public static final int xygg_fz = 0x7f0903b9;

		public static final int xygg_kf_reason = 0x7f0903ba;

		public static final int youhuilv_desc = 0x7f0903bb;

		public static final int zbgs = 0x7f0903bc;

		public static final int zgzq = 0x7f0903bd;

		public static final int zhuce = 0x7f0903be;

		public static final int zytz = 0x7f0903bf;
	}

	public static final class layout {

		public static final int actionsheet_item = 0x7f030400;

		public static final int activity_add_address = 0x7f030000;

		public static final int activity_add_fk = 0x7f030001;

		public static final int activity_add_invoice = 0x7f030002;

		public static final int activity_add_pm = 0x7f030003;

		public static final int activity_add_wish = 0x7f030004;

		public static final int activity_address = 0x7f030005;

		public static final int activity_base = 0x7f030053;

		public static final int activity_capture = 0x7f030600;

		public static final int activity_cgxx = 0x7f030006;

		public static final int activity_feedback = 0x7f030007;

		public static final int activity_fwrx = 0x7f030008;

		public static final int activity_invitation = 0x7f030009;

		public static final int activity_invitation_info = 0x7f03000a;

		public static final int activity_jdorjz_cg = 0x7f03000b;

		public static final int activity_jj_sq = 0x7f03000c;

		public static final int activity_login = 0x7f03000d;

		public static final int activity_main = 0x7f03000e;

		public static final int activity_market = 0x7f03000f;

		public static final int activity_menu_layout = 0x7f030010;

		public static final int activity_message = 0x7f030011;

		public static final int activity_order = 0x7f030012;

		public static final int activity_order_wl = 0x7f030013;

		public static final int activity_publish_evaluate = 0x7f030014;

		public static final int activity_register = 0x7f030015;

		public static final int activity_setting = 0x7f030016;

		public static final int activity_seviceas = 0x7f030017;

		public static final int activity_shopping_type = 0x7f030018;

		public static final int activity_title_gg = 0x7f030019;

		public static final int activity_title_xq = 0x7f03001a;

		public static final int activity_tsjy = 0x7f03001b;

		public static final int activity_update_password = 0x7f03001c;

		public static final int cgxx_item = 0x7f03001d;

		public static final int cgzn_item = 0x7f03001e;

		public static final int common_toast = 0x7f03001f;

		public static final int custom_dialog = 0x7f030401;

		public static final int dialog = 0x7f030020;

		public static final int ds_order_sure = 0x7f030021;

		public static final int fragment_cgxx = 0x7f030022;

		public static final int fragment_goods_info = 0x7f030200;

		public static final int fragment_home = 0x7f030023;

		public static final int fragment_home_2 = 0x7f030024;

		public static final int fragment_interts = 0x7f030201;

		public static final int fragment_marct = 0x7f030025;

		public static final int fragment_me = 0x7f030026;

		public static final int fragment_pro_type = 0x7f030027;

		public static final int fragment_standard_parameter = 0x7f030202;

		public static final int fragment_type = 0x7f030028;

		public static final int fragment_xq = 0x7f030029;

		public static final int fwrx_ds_items = 0x7f03002a;

		public static final int fwrx_gys_items = 0x7f03002b;

		public static final int grid_item = 0x7f03002c;

		public static final int gys_tj_item = 0x7f03002d;

		public static final int gysjj_item = 0x7f03002e;

		public static final int gz_list_item = 0x7f03002f;

		public static final int horlist_item = 0x7f030030;

		public static final int info_item = 0x7f030031;

		public static final int item_addresslist = 0x7f030032;

		public static final int item_hor_type = 0x7f030203;

		public static final int item_interts = 0x7f030033;

		public static final int item_list_layout = 0x7f030034;

		public static final int item_order_wl = 0x7f030204;

		public static final int item_orderlist = 0x7f030035;

		public static final int item_orderlist2 = 0x7f030036;

		public static final int item_type_grid = 0x7f030205;

		public static final int item_wishlist = 0x7f030037;

		public static final int jj_item = 0x7f030038;

		public static final int layout_order_details = 0x7f030039;

		public static final int list_order_details = 0x7f03003a;

		public static final int listview_item = 0x7f03003b;

		public static final int load_wait_dialog = 0x7f03003c;

		public static final int lv_item_typefood = 0x7f03003d;

		public static final int more_window = 0x7f030402;

		public static final int order_new_shop_item = 0x7f03003e;

		public static final int order_sure = 0x7f03003f;

		public static final int order_sure_footview = 0x7f030040;

		public static final int order_sure_header = 0x7f030041;

		public static final int polity_work_activity = 0x7f030042;

		public static final int popup_filter = 0x7f030403;

		public static final int purchase_quantity_dialog = 0x7f030043;

		public static final int review_item = 0x7f030044;

		public static final int search_history = 0x7f030045;

		public static final int sex_popupwindows = 0x7f030046;

		public static final int shopping_list = 0x7f030047;

		public static final int shopping_list_all = 0x7f030048;

		public static final int shopping_list_item = 0x7f030049;

		public static final int simple_spinner_item = 0x7f03004a;

		public static final int standardparameter_item_list_framgnet = 0x7f03004b;

		public static final int supmanage_product_item = 0x7f03004c;

		public static final int textview = 0x7f03004d;

		public static final int type_list_view = 0x7f03004e;

		public static final int update_pm_item = 0x7f03004f;

		public static final int update_progress = 0x7f030050;

		public static final int view_actionsheet = 0x7f030404;

		public static final int wheel_city_picker = 0x7f030051;

		public static final int xygg_items = 0x7f030052;
	}

	public static final class menu {

		public static final int main = 0x7f040000;
	}

	public static final class string {

		public static final int app_name = 0x7f0a0003;

		public static final int sharetext = 0x7f0a0000;

		public static final int sharetitle = 0x7f0a0001;

		public static final int shareuil = 0x7f0a0002;
	}

	public static final class style {

		public static final int actionsheet_dialog_animation = 0x7f060400;

		public static final int actionsheet_dialog_style = 0x7f060401;

		public static final int custom_dialog_style = 0x7f060402;

		public static final int dialog_style = 0x7f060000;

		public static final int more_window_item = 0x7f060403;
	}

}
