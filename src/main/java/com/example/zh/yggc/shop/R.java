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
	}

}
