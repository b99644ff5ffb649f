package com.elteren.barcarpro;

public final class R {
    public static final class anim {
        public static final int a_my_in_alpha_action2=0x7f040000;
        public static final int a_my_in_scale_min_max1=0x7f040001;
        public static final int a_my_out_zoom1=0x7f040002;
        public static final int a_my_out_zoom2=0x7f040003;
        public static final int a_rotate=0x7f040004;
        public static final int a_scal=0x7f040005;
        public static final int a_tran_in=0x7f040006;
        public static final int a_tran_out=0x7f040007;
        public static final int push_up_in=0x7f040008;
        public static final int push_up_out=0x7f040009;
        public static final int slide_in_bottom=0x7f04000a;
        public static final int slide_in_from_bottom=0x7f04000b;
        public static final int slide_in_from_top=0x7f04000c;
        public static final int slide_out_bottom=0x7f04000d;
        public static final int slide_out_to_bottom=0x7f04000e;
        public static final int slide_out_to_top=0x7f04000f;
    }
    public static final class array {
        public static final int date=0x7f090000;
    }
    public static final class attr {
        public static final int background_color=0x7f010021;
        public static final int border_color=0x7f010014;
        public static final int border_width=0x7f010013;
        public static final int circleBackground=0x7f01002a;
        public static final int circlecolor=0x7f010026;
        public static final int curent=0x7f010029;
        public static final int firstChildPosition=0x7f01002b;
        public static final int half=0x7f010027;
        public static final int isRotating=0x7f01002d;
        public static final int left=0x7f010024;
        public static final int left_color=0x7f01001b;
        public static final int left_drawable=0x7f01001a;
        public static final int left_text=0x7f010019;
        public static final int lineColor=0x7f010017;
        public static final int isLine=0x7f010018;
        public static final int middle_color=0x7f01001d;
        public static final int middle_text=0x7f01001c;
        public static final int mpb_background_color=0x7f010036;
        public static final int mpb_fill_color=0x7f010035;
        public static final int mpb_flat=0x7f010037;
        public static final int mpb_percent=0x7f010034;
        public static final int mpc_default_color=0x7f010033;
        public static final int mpc_end_color=0x7f010032;
        public static final int mpc_percent=0x7f01002f;
        public static final int mpc_stroke_width=0x7f010030;
        public static final int mpc_start_color=0x7f010031;
        public static final int name=0x7f01002e;
        public static final int right=0x7f010025;
        public static final int right_color=0x7f010020;
        public static final int right_drawable=0x7f01001f;
        public static final int right_text=0x7f01001e;
        public static final int rotateToCenter=0x7f01002c;
        public static final int roundHeight=0x7f010016;
        public static final int roundWidth=0x7f010015;
        public static final int title_bg=0x7f010022;
        public static final int title=0x7f010023;
        public static final int total=0x7f010028;
        public static final int gravity=0x7f010038;
        public static final int textColorOut=0x7f010039;
        public static final int textColorCenter=0x7f01003a;
        public static final int dividerColor=0x7f01003b;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrMode=0x7f010004;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrDrawableBottom=0x7f010012;
    }
    public static final class color {
        public static final int background_this=0x7f0a0018;
        public static final int bgColor_overlay=0x7f0a0029;
        public static final int black=0x7f0a0005;
        public static final int btn_blue_normal=0x7f0a0017;
        public static final int c_4fc=0x7f0a000c;
        public static final int c_545=0x7f0a0015;
        public static final int c_595=0x7f0a0021;
        public static final int c_7e7=0x7f0a0020;
        public static final int c_898=0x7f0a0016;
        public static final int c_949=0x7f0a0010;
        public static final int c_a4a=0x7f0a0011;
        public static final int c_ccc=0x7f0a0014;
        public static final int c_ce1=0x7f0a0012;
        public static final int c_dcf=0x7f0a000e;
        public static final int c_f14=0x7f0a000f;
        public static final int c_f2f=0x7f0a0013;
        public static final int color_54=0x7f0a002a;
        public static final int color_63=0x7f0a001b;
        public static final int color_cc=0x7f0a002b;
        public static final int color_d3d3d3=0x7f0a0000;
        public static final int color_db=0x7f0a001a;
        public static final int color_e32929=0x7f0a001c;
        public static final int home_bg=0x7f0a0007;
        public static final int home_bottom_white=0x7f0a0008;
        public static final int line_color=0x7f0a0001;
        public static final int maincolor=0x7f0a0002;
        public static final int maincolors=0x7f0a0004;
        public static final int mpc_default_color=0x7f0a000b;
        public static final int mpc_end_color=0x7f0a000a;
        public static final int mpc_start_color=0x7f0a0009;
        public static final int pickerview_bg_topbar=0x7f0a0024;
        public static final int pickerview_timebtn_nor=0x7f0a0022;
        public static final int pickerview_timebtn_pre=0x7f0a0023;
        public static final int pickerview_topbar_title=0x7f0a0025;
        public static final int pickerview_wheelview_textcolor_center=0x7f0a0027;
        public static final int pickerview_wheelview_textcolor_divider=0x7f0a0028;
        public static final int pickerview_wheelview_textcolor_out=0x7f0a0026;
        public static final int red=0x7f0a0019;
        public static final int select=0x7f0a001d;
        public static final int sort=0x7f0a001f;
        public static final int textgray=0x7f0a0006;
        public static final int transparent=0x7f0a000d;
        public static final int view_color=0x7f0a001e;
        public static final int white=0x7f0a0003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070005;
        public static final int activity_vertical_margin=0x7f070006;
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;
        public static final int indicator_corner_radius=0x7f070001;
        public static final int indicator_internal_padding=0x7f070002;
        public static final int indicator_right_padding=0x7f070000;
        public static final int margin_0=0x7f070007;
        public static final int margin_10=0x7f07000f;
        public static final int margin_100=0x7f070039;
        public static final int margin_109_5=0x7f07003a;
        public static final int margin_116=0x7f07003b;
        public static final int margin_11_5=0x7f070010;
        public static final int margin_12_5=0x7f070011;
        public static final int margin_138_5=0x7f07003c;
        public static final int margin_14=0x7f070012;
        public static final int margin_14_5=0x7f070013;
        public static final int margin_15=0x7f070014;
        public static final int margin_16=0x7f070015;
        public static final int margin_176_5=0x7f07003d;
        public static final int margin_19=0x7f070016;
        public static final int margin_2=0x7f070008;
        public static final int margin_20=0x7f070017;
        public static final int margin_200=0x7f07003e;
        public static final int margin_21=0x7f070018;
        public static final int margin_22_5=0x7f070019;
        public static final int margin_25=0x7f07001f;
        public static final int margin_260=0x7f07003f;
        public static final int margin_269=0x7f070040;
        public static final int margin_27=0x7f070020;
        public static final int margin_27_5=0x7f070021;
        public static final int margin_29=0x7f070022;
        public static final int margin_30=0x7f07001a;
        public static final int margin_31=0x7f07001b;
        public static final int margin_32=0x7f07001c;
        public static final int margin_33=0x7f07001d;
        public static final int margin_33_5=0x7f07001e;
        public static final int margin_35=0x7f070023;
        public static final int margin_36=0x7f070024;
        public static final int margin_36_5=0x7f070025;
        public static final int margin_38_5=0x7f070026;
        public static final int margin_40=0x7f070027;
        public static final int margin_41=0x7f070028;
        public static final int margin_42_5=0x7f070029;
        public static final int margin_43_5=0x7f07002a;
        public static final int margin_45=0x7f07002b;
        public static final int margin_48=0x7f07002c;
        public static final int margin_5=0x7f070009;
        public static final int margin_50=0x7f07002d;
        public static final int margin_53=0x7f07002e;
        public static final int margin_58=0x7f07002f;
        public static final int margin_5_5=0x7f07000a;
        public static final int margin_60=0x7f070030;
        public static final int margin_62=0x7f070031;
        public static final int margin_6_5=0x7f07000b;
        public static final int margin_70=0x7f070032;
        public static final int margin_72_5=0x7f070033;
        public static final int margin_78=0x7f070034;
        public static final int margin_80=0x7f070035;
        public static final int margin_83=0x7f070036;
        public static final int margin_8_5=0x7f07000c;
        public static final int margin_9=0x7f07000d;
        public static final int margin_90=0x7f070037;
        public static final int margin_94_5=0x7f070038;
        public static final int margin_9_5=0x7f07000e;
        public static final int pickerview_topbar_btn_textsize=0x7f07004f;
        public static final int pickerview_topbar_height=0x7f07004c;
        public static final int pickerview_topbar_paddingleft=0x7f07004d;
        public static final int pickerview_topbar_paddingright=0x7f07004e;
        public static final int pickerview_topbar_title_textsize=0x7f070050;
        public static final int text_11_5=0x7f07004b;
        public static final int text_12=0x7f070042;
        public static final int text_13=0x7f070044;
        public static final int text_14=0x7f070043;
        public static final int text_15=0x7f070048;
        public static final int text_16=0x7f070049;
        public static final int text_17=0x7f070045;
        public static final int text_18=0x7f070047;
        public static final int text_28=0x7f070046;
        public static final int text_34=0x7f07004a;
        public static final int text_8_5=0x7f070041;
    }
    public static final class drawable {
        public static final int aodi=0x7f020000;
        public static final int app_logo=0x7f020001;
        public static final int app_logo_34=0x7f020002;
        public static final int b1=0x7f020003;
        public static final int b2=0x7f020004;
        public static final int b3=0x7f020005;
        public static final int banner=0x7f020006;
        public static final int baoma=0x7f020007;
        public static final int baomazhaopian_neirong=0x7f020008;
        public static final int benchi=0x7f020009;
        public static final int bieke=0x7f02000a;
        public static final int btn_cornors_bg_blue=0x7f02000b;
        public static final int carshow_selector=0x7f02000c;
        public static final int cb_mydialog=0x7f02000d;
        public static final int chaxun_btu_03=0x7f02000e;
        public static final int chaxun_n1=0x7f02000f;
        public static final int circle_bg_white=0x7f020010;
        public static final int circle_bg_white_5dp=0x7f020011;
        public static final int cornors_bg=0x7f020012;
        public static final int cornors_bg5dp=0x7f020013;
        public static final int cornors_bg_10_c=0x7f020014;
        public static final int cornors_bg_4fc=0x7f020015;
        public static final int cornors_bg_4fc_1=0x7f020016;
        public static final int cornors_bg_black=0x7f020017;
        public static final int cornors_bg_blue=0x7f020018;
        public static final int cornors_bg_gray=0x7f020019;
        public static final int cornors_bg_white=0x7f02001a;
        public static final int cornors_bg_white_5dp=0x7f02001b;
        public static final int cornors_bg_white_gray=0x7f02001c;
        public static final int daohangye1=0x7f02001d;
        public static final int daohangye2=0x7f02001e;
        public static final int daohangye3=0x7f02001f;
        public static final int daohangye4=0x7f020020;
        public static final int default_ptr_flip=0x7f020021;
        public static final int default_ptr_rotate=0x7f020022;
        public static final int dengluye_logo_n_03=0x7f020023;
        public static final int dengluyemian=0x7f020024;
        public static final int dialog_clarity=0x7f020025;
        public static final int dianhua_dinglan=0x7f020026;
        public static final int emotionstore_progresscancelbtn=0x7f020027;
        public static final int fanhui_dinglan=0x7f020028;
        public static final int fanhui_n1_03=0x7f020029;
        public static final int fengtian=0x7f02002a;
        public static final int frame_bg_blue=0x7f02002b;
        public static final int fute=0x7f02002c;
        public static final int fuwu=0x7f02002d;
        public static final int gonglishu_qidian=0x7f02002e;
        public static final int gonglishu_xian=0x7f02002f;
        public static final int home_selector=0x7f020030;
        public static final int huanxingxiaoye_cailiao_n_19=0x7f020031;
        public static final int huanxingxiaoye_dianpu_n_07=0x7f020032;
        public static final int huanxingxiaoye_dizhi_n_11=0x7f020033;
        public static final int huanxingxiaoye_shouji_n_15=0x7f020034;
        public static final int huanxingxiaoye_xingming_n__03=0x7f020035;
        public static final int huanyingye=0x7f020036;
        public static final int ic_backs=0x7f020037;
        public static final int ic_launcher=0x7f020038;
        public static final int icon_for=0x7f020039;
        public static final int icon_gou=0x7f02003a;
        public static final int icon_gou02=0x7f02003b;
        public static final int icon_heng=0x7f02003c;
        public static final int icon_jing=0x7f02003d;
        public static final int icon_nan=0x7f02003e;
        public static final int icon_you=0x7f02003f;
        public static final int icon_zhi=0x7f020040;
        public static final int img1=0x7f020041;
        public static final int img2=0x7f020042;
        public static final int img3=0x7f020043;
        public static final int img4=0x7f020044;
        public static final int img5=0x7f020045;
        public static final int indicator_arrow=0x7f020046;
        public static final int indicator_bg_bottom=0x7f020047;
        public static final int indicator_bg_top=0x7f020048;
        public static final int indicator_checked=0x7f020049;
        public static final int indicator_unchecked=0x7f02004a;
        public static final int jb_color_bg=0x7f02004b;
        public static final int jiage_xian=0x7f02004c;
        public static final int jianbianhuan_n_03=0x7f02004d;
        public static final int jiaweixuanze=0x7f02004e;
        public static final int jindutiao_hui=0x7f02004f;
        public static final int jindutiao_lan=0x7f020050;
        public static final int jindutiao_yuandian=0x7f020051;
        public static final int jindutiao_yuandianhui=0x7f020052;
        public static final int jingshi_n1_03=0x7f020053;
        public static final int jpush_ic_richpush_actionbar_back=0x7f020054;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f020055;
        public static final int jpush_richpush_btn_selector=0x7f020056;
        public static final int jpush_richpush_progressbar=0x7f020057;
        public static final int lianxikefu=0x7f020058;
        public static final int loading_bg=0x7f020059;
        public static final int logo=0x7f02005a;
        public static final int mazida=0x7f02005b;
        public static final int modify_box=0x7f02005c;
        public static final int my_selector=0x7f02005d;
        public static final int nisang=0x7f02005e;
        public static final int pop_bottom_normal=0x7f02005f;
        public static final int pop_bottom_pressed=0x7f020060;
        public static final int pop_bottom_selector=0x7f020061;
        public static final int pop_cancel_normal=0x7f020062;
        public static final int pop_cancel_pressed=0x7f020063;
        public static final int pop_cancel_selector=0x7f020064;
        public static final int pop_top_normal=0x7f020065;
        public static final int pop_top_pressed=0x7f020066;
        public static final int pop_top_selector=0x7f020067;
        public static final int price_difine=0x7f020068;
        public static final int price_thumb=0x7f020069;
        public static final int qingxuanze_n1_07=0x7f02006a;
        public static final int search_bar_edit_normal=0x7f02006b;
        public static final int search_bar_edit_pressed=0x7f02006c;
        public static final int search_bar_edit_selector=0x7f02006d;
        public static final int search_bar_icon_normal=0x7f02006e;
        public static final int seek_price=0x7f02006f;
        public static final int seek_thum_price=0x7f020070;
        public static final int seekbar_define_style=0x7f020071;
        public static final int seekbar_thumb=0x7f020072;
        public static final int selector_pickerview_btn=0x7f020073;
        public static final int shangxian=0x7f020074;
        public static final int shezhi=0x7f020075;
        public static final int shouye_but_h_03=0x7f020076;
        public static final int shouye_but_n_03=0x7f020077;
        public static final int show_head_toast_bg=0x7f020078;
        public static final int sidebar_background=0x7f020079;
        public static final int sousuo=0x7f02007a;
        public static final int tab_text_selector=0x7f02007b;
        public static final int tianjiachenggong_n1_03=0x7f02007c;
        public static final int touxiang=0x7f02007d;
        public static final int touxiangweidenglu=0x7f02007e;
        public static final int weijiazai=0x7f02007f;
        public static final int weijiazai_xiaoche=0x7f020080;
        public static final int weitongguo=0x7f020081;
        public static final int weitongguo2=0x7f020082;
        public static final int wode_but_h_03=0x7f020083;
        public static final int wode_but_n_03=0x7f020084;
        public static final int xiala=0x7f020085;
        public static final int xialatubiao=0x7f020086;
        public static final int xiaoqiche=0x7f020087;
        public static final int xiaoxiyuanquan_n1_03=0x7f020088;
        public static final int xinxi=0x7f020089;
        public static final int xiugaichenggong=0x7f02008a;
        public static final int xiugaishibai=0x7f02008b;
        public static final int xuanfudianhua=0x7f02008c;
        public static final int xunzhao=0x7f02008d;
        public static final int yuanhuan_edutubiao_h_19=0x7f02008e;
        public static final int yuanhuan_edutubiao_n_19=0x7f02008f;
        public static final int yuanhuan_guanlitubiao_h_06=0x7f020090;
        public static final int yuanhuan_guanlitubiao_n_06=0x7f020091;
        public static final int yuanhuan_shoujitubiao_h_11=0x7f020092;
        public static final int yuanhuan_shoujitubiao_n_11=0x7f020093;
        public static final int yuanhuan_yinhangkatubiao_h_14=0x7f020094;
        public static final int yuanhuan_yinhangkatubiao_n_14=0x7f020095;
        public static final int yuanhuan_zhangdantubiao_h_03=0x7f020096;
        public static final int yuanhuan_zhangdantubiao_n_03=0x7f020097;
        public static final int yuanhuan_zhanshi_but_h_03=0x7f020098;
        public static final int yuanhuan_zhanshi_but_n_03=0x7f020099;
        public static final int yuanhuan_zhuanpan_n_03=0x7f02009a;
        public static final int yuqi_n1_03=0x7f02009b;
        public static final int zanwuzhangdan=0x7f02009c;
        public static final int zhaopianjiazai=0x7f02009d;
        public static final int zhuceye_qiche_n1_07=0x7f02009e;
    }
    public static final class id {
        public static final int East=0x7f06000c;
        public static final int North=0x7f06000f;
        public static final int South=0x7f06000d;
        public static final int West=0x7f06000e;
        public static final int action_settings=0x7f06019a;
        public static final int actionbarLayoutId=0x7f060174;
        public static final int back=0x7f060197;
        public static final int banner=0x7f0600e4;
        public static final int bg=0x7f0600fa;
        public static final int both=0x7f060003;
        public static final int brand_rb=0x7f0600ee;
        public static final int btnCancel=0x7f060145;
        public static final int btnSubmit=0x7f060147;
        public static final int btn_awaken=0x7f060020;
        public static final int btn_business_one=0x7f06015a;
        public static final int btn_business_three=0x7f06015c;
        public static final int btn_business_two=0x7f06015b;
        public static final int btn_cancle=0x7f060021;
        public static final int btn_dia_cancle=0x7f06009a;
        public static final int btn_dia_determine=0x7f06009b;
        public static final int btn_exit=0x7f060087;
        public static final int btn_login=0x7f060053;
        public static final int btn_next=0x7f060017;
        public static final int btn_send=0x7f060099;
        public static final int btn_up=0x7f060044;
        public static final int business_line=0x7f060156;
        public static final int business_line1=0x7f06015d;
        public static final int calcel_bu=0x7f06001a;
        public static final int cancle=0x7f060198;
        public static final int catalog=0x7f06016c;
        public static final int cb_d_di=0x7f0600d7;
        public static final int cb_d_gao=0x7f0600da;
        public static final int cb_d_moren=0x7f0600d4;
        public static final int cb_item_mydialog=0x7f06016e;
        public static final int ccd_title=0x7f06008a;
        public static final int center=0x7f060010;
        public static final int chetixinghao=0x7f06014a;
        public static final int circle_bank=0x7f060100;
        public static final int circle_layout=0x7f0600fe;
        public static final int circle_limit=0x7f0600ff;
        public static final int cityName_tv=0x7f060165;
        public static final int color_pick=0x7f060090;
        public static final int content_container=0x7f06017c;
        public static final int country_lvcountry=0x7f060064;
        public static final int cricle_bill=0x7f060101;
        public static final int cricle_guanli=0x7f060102;
        public static final int data_tv1=0x7f060162;
        public static final int day=0x7f06018a;
        public static final int dialog=0x7f060065;
        public static final int dialog_rl=0x7f060018;
        public static final int disabled=0x7f060000;
        public static final int ed_phone=0x7f060068;
        public static final int ed_psw=0x7f06006a;
        public static final int ed_rpsw=0x7f06006c;
        public static final int ed_rxinpsw=0x7f060076;
        public static final int ed_search=0x7f060079;
        public static final int ed_xinpsw=0x7f060075;
        public static final int ed_yanzhengma=0x7f06006d;
        public static final int ed_zhanghaoming=0x7f060074;
        public static final int et_AddressDetile=0x7f06003c;
        public static final int et_CarPrice=0x7f060043;
        public static final int et_DistributorAddress=0x7f06001e;
        public static final int et_DistributorName=0x7f06001c;
        public static final int et_DistributorPhoneNum=0x7f06001f;
        public static final int et_DistributorShopName=0x7f06001d;
        public static final int et_LicensePlate=0x7f060038;
        public static final int et_PurchasingPrice=0x7f06003d;
        public static final int et_getMoney=0x7f060042;
        public static final int et_handleCardNum=0x7f060015;
        public static final int et_handleName=0x7f060013;
        public static final int et_handlePhoneNum=0x7f060016;
        public static final int et_passWord=0x7f060047;
        public static final int et_phoneNum=0x7f060049;
        public static final int et_yzm=0x7f060098;
        public static final int filter_edit=0x7f060063;
        public static final int fl_home=0x7f06005b;
        public static final int fl_inner=0x7f06018e;
        public static final int flip=0x7f060008;
        public static final int fullWebView=0x7f06017a;
        public static final int gridview=0x7f060009;
        public static final int gv_sh=0x7f060194;
        public static final int header_bg=0x7f060141;
        public static final int header_left=0x7f060142;
        public static final int header_middle=0x7f060143;
        public static final int header_right=0x7f060144;
        public static final int hour=0x7f06018b;
        public static final int huankuanriqi=0x7f06014e;
        public static final int image=0x7f060148;
        public static final int imageView1=0x7f060062;
        public static final int imgRichpushBtnBack=0x7f060176;
        public static final int imgView=0x7f060177;
        public static final int img_fengkong=0x7f060124;
        public static final int img_item_sh=0x7f060170;
        public static final int img_lianxi=0x7f060123;
        public static final int img_shengqing=0x7f060122;
        public static final int img_wanchen=0x7f060125;
        public static final int img_xiaoche=0x7f0600f7;
        public static final int img_yuqi=0x7f06013a;
        public static final int indicator1=0x7f0600e6;
        public static final int indicator2=0x7f0600e7;
        public static final int indicator3=0x7f0600e8;
        public static final int indicator4=0x7f0600e9;
        public static final int indicator5=0x7f0600ea;
        public static final int iv_address=0x7f06003b;
        public static final int iv_guide_image=0x7f060052;
        public static final int iv_head=0x7f06012d;
        public static final int iv_jingshi=0x7f060014;
        public static final int iv_phoneAddress=0x7f060048;
        public static final int iv_pic=0x7f06016f;
        public static final int left=0x7f060011;
        public static final int lin_address=0x7f060039;
        public static final int lin_button=0x7f060159;
        public static final int lin_carType=0x7f060036;
        public static final int lin_clear=0x7f060082;
        public static final int lin_line=0x7f060031;
        public static final int lin_pzbl=0x7f06003e;
        public static final int lin_pzts=0x7f060040;
        public static final int lin_update=0x7f060084;
        public static final int ll=0x7f0600a1;
        public static final int ll1=0x7f0600a8;
        public static final int ll10=0x7f0600b9;
        public static final int ll11=0x7f0600ba;
        public static final int ll2=0x7f0600aa;
        public static final int ll3=0x7f0600ac;
        public static final int ll4=0x7f0600ae;
        public static final int ll5=0x7f0600b1;
        public static final int ll6=0x7f0600b3;
        public static final int ll7=0x7f0600b4;
        public static final int ll8=0x7f0600b5;
        public static final int ll9=0x7f0600b7;
        public static final int ll_car_show=0x7f060059;
        public static final int ll_group=0x7f06009d;
        public static final int ll_group_cheling=0x7f0600cc;
        public static final int ll_group_gonglishu=0x7f0600c9;
        public static final int ll_group_pailiang=0x7f0600cf;
        public static final int ll_home=0x7f060058;
        public static final int ll_home_bottom=0x7f060057;
        public static final int ll_home_bottom1=0x7f060056;
        public static final int ll_home_my=0x7f06005a;
        public static final int ll_liucheng_img=0x7f060121;
        public static final int ll_liucheng_tv=0x7f060126;
        public static final int ll_search=0x7f060078;
        public static final int lv_bill_list=0x7f0600e0;
        public static final int lv_business=0x7f0600e2;
        public static final int lv_carType=0x7f060035;
        public static final int lv_d_price=0x7f0600a0;
        public static final int lv_mess=0x7f06005c;
        public static final int lv_pic=0x7f060088;
        public static final int lv_search=0x7f060080;
        public static final int main_wordpress_imaged=0x7f060103;
        public static final int manualOnly=0x7f060004;
        public static final int min=0x7f06018c;
        public static final int month=0x7f060189;
        public static final int mpc=0x7f0600f9;
        public static final int navigation_lv=0x7f060091;
        public static final int navigation_sb=0x7f060092;
        public static final int nlv_carType=0x7f060168;
        public static final int no_bill=0x7f0600e1;
        public static final int ok_bu=0x7f06001b;
        public static final int options1=0x7f060184;
        public static final int options2=0x7f060185;
        public static final int options3=0x7f060186;
        public static final int optionspicker=0x7f060183;
        public static final int outmost_container=0x7f06017b;
        public static final int pager_business=0x7f060032;
        public static final int pager_guide_viewPager=0x7f060051;
        public static final int photozoom=0x7f060089;
        public static final int pinpai_rb=0x7f0600f0;
        public static final int popLayoutId=0x7f060172;
        public static final int pop_cancel=0x7f06008c;
        public static final int price_rb=0x7f0600f2;
        public static final int price_tv=0x7f060163;
        public static final int progress=0x7f06018d;
        public static final int progressBar1=0x7f06017d;
        public static final int pullDownFromTop=0x7f060005;
        public static final int pullFromEnd=0x7f060002;
        public static final int pullFromStart=0x7f060001;
        public static final int pullUpFromBottom=0x7f060006;
        public static final int pull_lv=0x7f0600f5;
        public static final int pull_to_refresh_image=0x7f06018f;
        public static final int pull_to_refresh_progress=0x7f060190;
        public static final int pull_to_refresh_sub_text=0x7f060192;
        public static final int pull_to_refresh_text=0x7f060191;
        public static final int pushPrograssBar=0x7f060179;
        public static final int rel_business_dqy=0x7f06002d;
        public static final int rel_business_dtj=0x7f060029;
        public static final int rel_business_shz=0x7f06002b;
        public static final int rel_business_wtg=0x7f06002f;
        public static final int relativeLayout1=0x7f06015f;
        public static final int relativeLayout2=0x7f060161;
        public static final int right=0x7f060012;
        public static final int rlRichpushTitleBar=0x7f060175;
        public static final int rl_anim=0x7f060070;
        public static final int rl_bank=0x7f06010a;
        public static final int rl_bill=0x7f06010f;
        public static final int rl_buxian=0x7f060195;
        public static final int rl_circle=0x7f0600f8;
        public static final int rl_di=0x7f0600d5;
        public static final int rl_edu=0x7f060105;
        public static final int rl_gao=0x7f0600d8;
        public static final int rl_guanli=0x7f060118;
        public static final int rl_item1=0x7f060022;
        public static final int rl_item2=0x7f060025;
        public static final int rl_jiazai=0x7f0600f6;
        public static final int rl_moren=0x7f0600d2;
        public static final int rl_no_net=0x7f06017f;
        public static final int rl_nobill=0x7f060061;
        public static final int rl_search=0x7f0600e5;
        public static final int rotate=0x7f060007;
        public static final int scrollview=0x7f06000b;
        public static final int shuaixuan_rb=0x7f0600f4;
        public static final int shuaixuan_rg=0x7f0600eb;
        public static final int sidrbar=0x7f060066;
        public static final int sort_rb=0x7f0600ec;
        public static final int t=0x7f0600e3;
        public static final int takephoto=0x7f06008b;
        public static final int textView1=0x7f060067;
        public static final int textView2=0x7f060069;
        public static final int textView3=0x7f06006b;
        public static final int tileCar_iv=0x7f06015e;
        public static final int timepicker=0x7f060187;
        public static final int title=0x7f060073;
        public static final int tt=0x7f06005e;
        public static final int tv1=0x7f060180;
        public static final int tv2=0x7f060181;
        public static final int tvRichpushTitle=0x7f060178;
        public static final int tvTitle=0x7f060146;
        public static final int tv_Agreement=0x7f060086;
        public static final int tv_Licenseplate=0x7f060093;
        public static final int tv_address=0x7f06003a;
        public static final int tv_all_business=0x7f06005f;
        public static final int tv_apply=0x7f06004c;
        public static final int tv_bl=0x7f06003f;
        public static final int tv_btn_cancle=0x7f0600bf;
        public static final int tv_btn_huankuan=0x7f060140;
        public static final int tv_btn_jiao=0x7f0600c3;
        public static final int tv_btn_mian=0x7f0600c5;
        public static final int tv_btn_mpv=0x7f0600c4;
        public static final int tv_btn_pao=0x7f0600c2;
        public static final int tv_btn_pika=0x7f0600c6;
        public static final int tv_btn_queren=0x7f0600c0;
        public static final int tv_btn_register=0x7f06006f;
        public static final int tv_btn_shou=0x7f0600c7;
        public static final int tv_btn_shuaxin=0x7f060182;
        public static final int tv_btn_suv=0x7f0600c1;
        public static final int tv_btn_xiangxi=0x7f06012c;
        public static final int tv_btn_xiayibu=0x7f060077;
        public static final int tv_btn_yanzhengma=0x7f06006e;
        public static final int tv_btn_z_cancle=0x7f0600de;
        public static final int tv_btn_z_confirm=0x7f0600df;
        public static final int tv_btn_zhanqi=0x7f06013f;
        public static final int tv_btn_zidong=0x7f0600c8;
        public static final int tv_business_carpai=0x7f060158;
        public static final int tv_business_cartype=0x7f060157;
        public static final int tv_business_date=0x7f060153;
        public static final int tv_business_dqy=0x7f06002e;
        public static final int tv_business_dtj=0x7f06002a;
        public static final int tv_business_name=0x7f060155;
        public static final int tv_business_shz=0x7f06002c;
        public static final int tv_business_time=0x7f060154;
        public static final int tv_business_wtg=0x7f060030;
        public static final int tv_cache=0x7f060083;
        public static final int tv_call=0x7f060132;
        public static final int tv_cancle=0x7f06008d;
        public static final int tv_carModel=0x7f060046;
        public static final int tv_carOwenName=0x7f060094;
        public static final int tv_carStyle=0x7f060034;
        public static final int tv_carType=0x7f060033;
        public static final int tv_carTypeName=0x7f060167;
        public static final int tv_car_type=0x7f060135;
        public static final int tv_card=0x7f06004f;
        public static final int tv_card_num=0x7f06010e;
        public static final int tv_cartype=0x7f060037;
        public static final int tv_chakan=0x7f0600a3;
        public static final int tv_clsgj=0x7f0600b2;
        public static final int tv_cph=0x7f0600ab;
        public static final int tv_credit=0x7f060130;
        public static final int tv_culture=0x7f06004b;
        public static final int tv_cxxh=0x7f0600af;
        public static final int tv_d_card_num=0x7f06010d;
        public static final int tv_d_cartype=0x7f060134;
        public static final int tv_d_chetixinghao=0x7f060149;
        public static final int tv_d_daiqianyue=0x7f060119;
        public static final int tv_d_daishenhe=0x7f06011f;
        public static final int tv_d_days=0x7f060107;
        public static final int tv_d_di=0x7f0600d6;
        public static final int tv_d_gao=0x7f0600d9;
        public static final int tv_d_gongyouyewu=0x7f060110;
        public static final int tv_d_huankuan=0x7f060138;
        public static final int tv_d_huankuanriqi=0x7f06014d;
        public static final int tv_d_lixi=0x7f060109;
        public static final int tv_d_moren=0x7f0600d3;
        public static final int tv_d_name=0x7f06010b;
        public static final int tv_d_peizi=0x7f06013d;
        public static final int tv_d_weihuanyewu=0x7f060116;
        public static final int tv_d_weitongguo=0x7f06011c;
        public static final int tv_d_yewuzhouqi=0x7f06014b;
        public static final int tv_d_yinghuanbenxi=0x7f060151;
        public static final int tv_d_yuqi=0x7f06013b;
        public static final int tv_d_yuqitianshu=0x7f06014f;
        public static final int tv_d_yuqiyewu=0x7f060113;
        public static final int tv_d_zhouqi=0x7f060136;
        public static final int tv_daihuankuan=0x7f060023;
        public static final int tv_daiqianyue=0x7f06011a;
        public static final int tv_daishenhe=0x7f060120;
        public static final int tv_day_num=0x7f0600db;
        public static final int tv_days=0x7f060108;
        public static final int tv_dengdaidianlian=0x7f060128;
        public static final int tv_dhk=0x7f06012f;
        public static final int tv_duigou=0x7f060071;
        public static final int tv_edu=0x7f0600fd;
        public static final int tv_fengkongjintiao=0x7f060129;
        public static final int tv_forget=0x7f060054;
        public static final int tv_gongyouyewu=0x7f060111;
        public static final int tv_huan=0x7f0600bc;
        public static final int tv_huankuan=0x7f060139;
        public static final int tv_introduce=0x7f06004a;
        public static final int tv_isUpdate=0x7f060085;
        public static final int tv_item_mydialog=0x7f06016d;
        public static final int tv_item_sh=0x7f060171;
        public static final int tv_ji=0x7f0600a6;
        public static final int tv_jixi=0x7f0600dc;
        public static final int tv_jxts=0x7f0600b6;
        public static final int tv_keyongedu=0x7f0600fc;
        public static final int tv_launch=0x7f06004d;
        public static final int tv_licheng=0x7f060166;
        public static final int tv_lilv=0x7f0600dd;
        public static final int tv_lixi=0x7f0600b8;
        public static final int tv_login=0x7f06012e;
        public static final int tv_mess=0x7f060131;
        public static final int tv_name=0x7f06010c;
        public static final int tv_nullmess=0x7f06005d;
        public static final int tv_p_tishi=0x7f06009e;
        public static final int tv_p_tishi_max=0x7f06009f;
        public static final int tv_peizi=0x7f06013e;
        public static final int tv_phone=0x7f06012b;
        public static final int tv_phoneNum=0x7f06009c;
        public static final int tv_prompt=0x7f060104;
        public static final int tv_pzbl=0x7f060096;
        public static final int tv_pzje=0x7f060097;
        public static final int tv_register=0x7f060055;
        public static final int tv_request=0x7f06017e;
        public static final int tv_reset=0x7f0600a2;
        public static final int tv_s_1=0x7f06007b;
        public static final int tv_s_2=0x7f06007c;
        public static final int tv_s_3=0x7f06007d;
        public static final int tv_s_4=0x7f06007e;
        public static final int tv_s_5=0x7f06007f;
        public static final int tv_s_cancle=0x7f06007a;
        public static final int tv_s_chelingtishi=0x7f0600cd;
        public static final int tv_s_chelingtishi_max=0x7f0600ce;
        public static final int tv_s_pailiangtishi=0x7f0600d0;
        public static final int tv_s_pailiangtishi_max=0x7f0600d1;
        public static final int tv_s_tishi=0x7f0600ca;
        public static final int tv_s_tishi_max=0x7f0600cb;
        public static final int tv_select=0x7f06008f;
        public static final int tv_set_help=0x7f060081;
        public static final int tv_setting=0x7f060133;
        public static final int tv_sgPrice=0x7f060095;
        public static final int tv_sh_hot=0x7f060193;
        public static final int tv_shengqing=0x7f060127;
        public static final int tv_shiyong=0x7f0600fb;
        public static final int tv_tishi=0x7f060072;
        public static final int tv_title=0x7f060196;
        public static final int tv_title_right=0x7f060199;
        public static final int tv_ts=0x7f060041;
        public static final int tv_wanchengdiaodu=0x7f06012a;
        public static final int tv_weihuanyewu=0x7f060117;
        public static final int tv_weitongguo=0x7f06011d;
        public static final int tv_xingming=0x7f0600ad;
        public static final int tv_year=0x7f06008e;
        public static final int tv_yhlx=0x7f0600bb;
        public static final int tv_yuqi=0x7f06013c;
        public static final int tv_yuqikuan=0x7f060026;
        public static final int tv_yuqiyewu=0x7f060114;
        public static final int tv_ywlx=0x7f0600a9;
        public static final int tv_zhouqi=0x7f060137;
        public static final int tv_zq=0x7f06004e;
        public static final int userdCar_tv=0x7f060160;
        public static final int userdcar_brand_tv=0x7f060169;
        public static final int userdcar_lv_itemiv=0x7f06016b;
        public static final int userdcar_lv_itemtv=0x7f06016a;
        public static final int v3=0x7f060112;
        public static final int v4=0x7f060115;
        public static final int v_bottom=0x7f0600bd;
        public static final int v_daihuankuan=0x7f060024;
        public static final int v_left=0x7f0600a5;
        public static final int v_left2=0x7f0600a7;
        public static final int v_rite=0x7f0600be;
        public static final int v_shu=0x7f060106;
        public static final int v_top=0x7f0600a4;
        public static final int v_top2=0x7f0600b0;
        public static final int v_yuqikuan=0x7f060027;
        public static final int view1=0x7f060164;
        public static final int view11=0x7f0600f1;
        public static final int view3=0x7f0600ed;
        public static final int view4=0x7f0600ef;
        public static final int view5=0x7f0600f3;
        public static final int vp_bill_list=0x7f060028;
        public static final int vp_yuqi=0x7f060060;
        public static final int vq=0x7f06011b;
        public static final int vt=0x7f06011e;
        public static final int webView=0x7f060050;
        public static final int web_cardetail=0x7f060045;
        public static final int webview=0x7f06000a;
        public static final int wvPopwin=0x7f060173;
        public static final int year=0x7f060188;
        public static final int yewuzhouqi=0x7f06014c;
        public static final int yinghuanbenxi=0x7f060152;
        public static final int yiwen_tv=0x7f060019;
        public static final int yuqitianshu=0x7f060150;
    }
    public static final class integer {
        public static final int animation_default_duration=0x7f0b0000;
    }
    public static final class layout {
        public static final int activity_addbankcard=0x7f030000;
        public static final int activity_alertdialog=0x7f030001;
        public static final int activity_awaken=0x7f030002;
        public static final int activity_bill_list=0x7f030003;
        public static final int activity_business=0x7f030004;
        public static final int activity_caetypethree=0x7f030005;
        public static final int activity_capital=0x7f030006;
        public static final int activity_car_detail=0x7f030007;
        public static final int activity_cartypetwo=0x7f030008;
        public static final int activity_editphonenum=0x7f030009;
        public static final int activity_editphonenumnext=0x7f03000a;
        public static final int activity_helpcenter=0x7f03000b;
        public static final int activity_helpcenterdetile=0x7f03000c;
        public static final int activity_index=0x7f03000d;
        public static final int activity_login=0x7f03000e;
        public static final int activity_main=0x7f03000f;
        public static final int activity_message=0x7f030010;
        public static final int activity_overduebill=0x7f030011;
        public static final int activity_phoneaddress=0x7f030012;
        public static final int activity_register=0x7f030013;
        public static final int activity_reset_psw=0x7f030014;
        public static final int activity_search=0x7f030015;
        public static final int activity_setting=0x7f030016;
        public static final int activity_sign=0x7f030017;
        public static final int camera=0x7f030018;
        public static final int color_selector=0x7f030019;
        public static final int dialog_brand=0x7f03001a;
        public static final int dialog_con=0x7f03001b;
        public static final int dialog_confirmmess=0x7f03001c;
        public static final int dialog_editphone=0x7f03001d;
        public static final int dialog_price=0x7f03001e;
        public static final int dialog_queren=0x7f03001f;
        public static final int dialog_screen=0x7f030020;
        public static final int dialog_security=0x7f030021;
        public static final int dialog_sort=0x7f030022;
        public static final int dialog_warn=0x7f030023;
        public static final int dialog_zhanqi=0x7f030024;
        public static final int fragment_bill_list=0x7f030025;
        public static final int fragment_business=0x7f030026;
        public static final int fragment_car=0x7f030027;
        public static final int fragment_home_page=0x7f030028;
        public static final int fragment_my=0x7f030029;
        public static final int fragment_overduebill=0x7f03002a;
        public static final int header_layout=0x7f03002b;
        public static final int include_pickerview_topbar=0x7f03002c;
        public static final int item=0x7f03002d;
        public static final int item_bill_list=0x7f03002e;
        public static final int item_business=0x7f03002f;
        public static final int item_carfragment=0x7f030030;
        public static final int item_cartype=0x7f030031;
        public static final int item_cartypetwo=0x7f030032;
        public static final int item_dialog_brand=0x7f030033;
        public static final int item_list=0x7f030034;
        public static final int item_lv_mydialog=0x7f030035;
        public static final int item_message=0x7f030036;
        public static final int item_pic=0x7f030037;
        public static final int item_sidebar_head=0x7f030038;
        public static final int jpush_popwin_layout=0x7f030039;
        public static final int jpush_webview_layout=0x7f03003a;
        public static final int layout_basepickerview=0x7f03003b;
        public static final int loading=0x7f03003c;
        public static final int no_net=0x7f03003d;
        public static final int pickerview_options=0x7f03003e;
        public static final int pickerview_time=0x7f03003f;
        public static final int progress=0x7f030040;
        public static final int pull_to_refresh_header_horizontal=0x7f030041;
        public static final int pull_to_refresh_header_vertical=0x7f030042;
        public static final int sidebar_head=0x7f030043;
        public static final int title_bar=0x7f030044;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class raw {
        public static final int regions=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f080007;
        public static final int add=0x7f08002e;
        public static final int app_name=0x7f080006;
        public static final int aqyz=0x7f08004e;
        public static final int awaken=0x7f08002f;
        public static final int cancle=0x7f080025;
        public static final int caradd=0x7f080038;
        public static final int card_num=0x7f08002a;
        public static final int cardnum=0x7f08001b;
        public static final int carnum=0x7f080040;
        public static final int carpai=0x7f080037;
        public static final int carprice=0x7f08003d;
        public static final int cartype=0x7f080036;
        public static final int chepaihao=0x7f08008b;
        public static final int chetixinghao=0x7f08004f;
        public static final int chongxinshauxin=0x7f08006b;
        public static final int clear=0x7f080072;
        public static final int clsj=0x7f080039;
        public static final int country=0x7f080019;
        public static final int currentbb=0x7f080073;
        public static final int daihuankuan=0x7f080062;
        public static final int daikuantianshu=0x7f080027;
        public static final int daiqianyue=0x7f080049;
        public static final int daishenghe=0x7f080047;
        public static final int dengdaidianlian=0x7f080044;
        public static final int determine=0x7f080026;
        public static final int dqy=0x7f080060;
        public static final int dtj=0x7f08005e;
        public static final int exit=0x7f080075;
        public static final int fengkongjintiao=0x7f080045;
        public static final int forget=0x7f080009;
        public static final int foric=0x7f080010;
        public static final int fqyw=0x7f08007b;
        public static final int gongyouyewu=0x7f08002b;
        public static final int hander=0x7f080018;
        public static final int handername=0x7f08001a;
        public static final int hello_world=0x7f08000b;
        public static final int helpabout=0x7f080076;
        public static final int helpcenter=0x7f080071;
        public static final int heng=0x7f080011;
        public static final int home=0x7f08000c;
        public static final int huankuan=0x7f080055;
        public static final int huankuanlixi=0x7f080053;
        public static final int huankuanriqi=0x7f080051;
        public static final int huoquyanzhengma=0x7f08005c;
        public static final int hx=0x7f080034;
        public static final int inputcardnum=0x7f08001d;
        public static final int inputcarprice=0x7f08003e;
        public static final int inputcarprice1=0x7f08003f;
        public static final int inputnewphonenum=0x7f080020;
        public static final int inputpassword=0x7f08004c;
        public static final int jdsq=0x7f08007a;
        public static final int jing=0x7f080014;
        public static final int js=0x7f080077;
        public static final int jxsname=0x7f080030;
        public static final int jxsphonenum=0x7f080033;
        public static final int lixi=0x7f080028;
        public static final int loading=0x7f080086;
        public static final int login=0x7f080017;
        public static final int loginorregister=0x7f080008;
        public static final int lxkf=0x7f08006f;
        public static final int mess=0x7f080065;
        public static final int message=0x7f08006e;
        public static final int my=0x7f08000e;
        public static final int name=0x7f080029;
        public static final int nan=0x7f08000f;
        public static final int net_error=0x7f080087;
        public static final int newcardnum=0x7f08001c;
        public static final int newphonenum=0x7f08001f;
        public static final int newyh=0x7f08000a;
        public static final int next=0x7f080016;
        public static final int password=0x7f08004b;
        public static final int password2=0x7f080058;
        public static final int peizijine=0x7f080054;
        public static final int phone=0x7f080057;
        public static final int phonenum=0x7f08001e;
        public static final int phonenumwarn=0x7f080021;
        public static final int pickerview_cancel=0x7f08007e;
        public static final int pickerview_day=0x7f080082;
        public static final int pickerview_hours=0x7f080083;
        public static final int pickerview_minutes=0x7f080084;
        public static final int pickerview_month=0x7f080081;
        public static final int pickerview_seconds=0x7f080085;
        public static final int pickerview_submit=0x7f08007f;
        public static final int pickerview_year=0x7f080080;
        public static final int pleace_login=0x7f080088;
        public static final int psw=0x7f080059;
        public static final int ptczwt=0x7f080079;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f080003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
        public static final int pull_to_refresh_pull_label=0x7f080000;
        public static final int pull_to_refresh_refreshing_label=0x7f080002;
        public static final int pull_to_refresh_release_label=0x7f080001;
        public static final int pzbl=0x7f08003b;
        public static final int pzje=0x7f08003a;
        public static final int pzts=0x7f08003c;
        public static final int qrphonenum=0x7f08004d;
        public static final int queding=0x7f08007d;
        public static final int qxz=0x7f080041;
        public static final int qywh=0x7f080078;
        public static final int register=0x7f08005d;
        public static final int rpsw=0x7f08005a;
        public static final int save=0x7f080035;
        public static final int setting=0x7f080070;
        public static final int shengqignedu=0x7f080043;
        public static final int shenhezhong=0x7f080048;
        public static final int shopadd=0x7f080032;
        public static final int shopname=0x7f080031;
        public static final int show_car=0x7f08000d;
        public static final int shuaxin=0x7f08006a;
        public static final int shujujiazaishibai=0x7f080069;
        public static final int shz=0x7f08005f;
        public static final int start_app=0x7f080015;
        public static final int suoxucheliang=0x7f080068;
        public static final int tgxyed=0x7f08006d;
        public static final int up=0x7f08007c;
        public static final int wan=0x7f080042;
        public static final int wanchengdiaodu=0x7f080046;
        public static final int warn1=0x7f080022;
        public static final int warn2=0x7f080023;
        public static final int warn3=0x7f080024;
        public static final int weihuanyewu=0x7f08002d;
        public static final int weitongguo=0x7f08004a;
        public static final int whksl=0x7f08006c;
        public static final int wtg=0x7f080061;
        public static final int xinmima=0x7f080067;
        public static final int yanzhengma=0x7f08005b;
        public static final int yewuzhouqi=0x7f080050;
        public static final int yhxy=0x7f080074;
        public static final int yinghuanbenxi=0x7f080064;
        public static final int you=0x7f080013;
        public static final int yuqikuan=0x7f080063;
        public static final int yuqitianshu=0x7f080052;
        public static final int yuqiyewu=0x7f08002c;
        public static final int zhanghaoming=0x7f080066;
        public static final int zhanqi=0x7f080056;
        public static final int zhanqinei=0x7f08008a;
        public static final int zhanqishuoming=0x7f080089;
        public static final int zhi=0x7f080012;
    }
    public static final class style {
        public static final int ActionSheet=0x7f0c0008;
        public static final int ActionSheetAnimation=0x7f0c0007;
        public static final int AppBaseTheme=0x7f0c0001;
        public static final int AppTheme=0x7f0c0002;
        public static final int CBMyDialog=0x7f0c0009;
        public static final int MyDialogAnimation=0x7f0c0006;
        public static final int MyDialogStyle=0x7f0c0000;
        public static final int NoTitleActivity=0x7f0c0003;
        public static final int dialog=0x7f0c0005;
        public static final int line=0x7f0c0004;
        public static final int time_dialog=0x7f0c000a;
    }
    public static final class styleable {
        /** Attributes that can be used with a Circle.
           @see #Circle_circleBackground
           @see #Circle_firstChildPosition
           @see #Circle_rotateToCenter
           @see #Circle_isRotating
         */
        public static final int[] Circle={
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#circleBackground}
          attribute's value can be found in the {@link #Circle} array.
          @attr name com.elteren.barcarpro:circleBackground
        */
        public static final int Circle_circleBackground=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#firstChildPosition}
          attribute's value can be found in the {@link #Circle} array.
          @attr name com.elteren.barcarpro:firstChildPosition
        */
        public static final int Circle_firstChildPosition=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#isRotating}
          attribute's value can be found in the {@link #Circle} array.
          @attr name com.elteren.barcarpro:isRotating
        */
        public static final int Circle_isRotating=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#rotateToCenter}
          attribute's value can be found in the {@link #Circle} array.
          @attr name com.elteren.barcarpro:rotateToCenter
        */
        public static final int Circle_rotateToCenter=2;
        /** Attributes that can be used with a CircleImageView.
           @see #CircleImageView_border_width
           @see #CircleImageView_border_color
           @see #CircleImageView_name
         */
        public static final int[] CircleImageView={
            0x7f010013, 0x7f010014, 0x7f01002e
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.elteren.barcarpro:border_color
        */
        public static final int CircleImageView_border_color=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.elteren.barcarpro:border_width
        */
        public static final int CircleImageView_border_width=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#name}
          attribute's value can be found in the {@link #CircleImageView} array.
          @attr name com.elteren.barcarpro:name
        */
        public static final int CircleImageView_name=2;
        /** Attributes that can be used with a DottedLine.
           @see #DottedLine_lineColor
           @see #DottedLine_isLine
         */
        public static final int[] DottedLine={
            0x7f010017, 0x7f010018
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#isLine}
          attribute's value can be found in the {@link #DottedLine} array.
          @attr name com.elteren.barcarpro:isLine
        */
        public static final int DottedLine_isLine=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#lineColor}
          attribute's value can be found in the {@link #DottedLine} array.
          @attr name com.elteren.barcarpro:lineColor
        */
        public static final int DottedLine_lineColor=0;
        /** Attributes that can be used with a MagicProgressBar.
           @see #MagicProgressBar_mpb_percent
           @see #MagicProgressBar_mpb_fill_color
           @see #MagicProgressBar_mpb_background_color
           @see #MagicProgressBar_mpb_flat
         */
        public static final int[] MagicProgressBar={
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpb_background_color}
          attribute's value can be found in the {@link #MagicProgressBar} array.
          @attr name com.elteren.barcarpro:mpb_background_color
        */
        public static final int MagicProgressBar_mpb_background_color=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpb_fill_color}
          attribute's value can be found in the {@link #MagicProgressBar} array.
          @attr name com.elteren.barcarpro:mpb_fill_color
        */
        public static final int MagicProgressBar_mpb_fill_color=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpb_flat}
          attribute's value can be found in the {@link #MagicProgressBar} array.
          @attr name com.elteren.barcarpro:mpb_flat
        */
        public static final int MagicProgressBar_mpb_flat=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpb_percent}
          attribute's value can be found in the {@link #MagicProgressBar} array.
          @attr name com.elteren.barcarpro:mpb_percent
        */
        public static final int MagicProgressBar_mpb_percent=0;
        /** Attributes that can be used with a MagicProgressCircle.
           @see #MagicProgressCircle_mpc_percent
           @see #MagicProgressCircle_mpc_stroke_width
           @see #MagicProgressCircle_mpc_start_color
           @see #MagicProgressCircle_mpc_end_color
           @see #MagicProgressCircle_mpc_default_color
         */
        public static final int[] MagicProgressCircle={
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpc_default_color}
          attribute's value can be found in the {@link #MagicProgressCircle} array.
          @attr name com.elteren.barcarpro:mpc_default_color
        */
        public static final int MagicProgressCircle_mpc_default_color=4;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpc_end_color}
          attribute's value can be found in the {@link #MagicProgressCircle} array.
          @attr name com.elteren.barcarpro:mpc_end_color
        */
        public static final int MagicProgressCircle_mpc_end_color=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpc_percent}
          attribute's value can be found in the {@link #MagicProgressCircle} array.
          @attr name com.elteren.barcarpro:mpc_percent
        */
        public static final int MagicProgressCircle_mpc_percent=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpc_start_color}
          attribute's value can be found in the {@link #MagicProgressCircle} array.
          @attr name com.elteren.barcarpro:mpc_start_color
        */
        public static final int MagicProgressCircle_mpc_start_color=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#mpc_stroke_width}
          attribute's value can be found in the {@link #MagicProgressCircle} array.
          @attr name com.elteren.barcarpro:mpc_stroke_width
        */
        public static final int MagicProgressCircle_mpc_stroke_width=1;
        /** Attributes that can be used with a PullToRefresh.
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrSubHeaderTextAppearance
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrDrawableBottom
         */
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable=6;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrMode
        */
        public static final int PullToRefresh_ptrMode=4;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name com.elteren.barcarpro:ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /** Attributes that can be used with a RoundAngleImageView.
           @see #RoundAngleImageView_roundWidth
           @see #RoundAngleImageView_roundHeight
         */
        public static final int[] RoundAngleImageView={
            0x7f010015, 0x7f010016
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#roundHeight}
          attribute's value can be found in the {@link #RoundAngleImageView} array.
          @attr name com.elteren.barcarpro:roundHeight
        */
        public static final int RoundAngleImageView_roundHeight=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundAngleImageView} array.
          @attr name com.elteren.barcarpro:roundWidth
        */
        public static final int RoundAngleImageView_roundWidth=0;
        /** Attributes that can be used with a ebuyView.
           @see #ebuyView_title_bg
         */
        public static final int[] ebuyView={
            0x7f010022
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#title_bg}
          attribute's value can be found in the {@link #ebuyView} array.
          @attr name com.elteren.barcarpro:title_bg
        */
        public static final int ebuyView_title_bg=0;
        /** Attributes that can be used with a headerView.
           @see #headerView_left_text
           @see #headerView_left_drawable
           @see #headerView_left_color
           @see #headerView_middle_text
           @see #headerView_middle_color
           @see #headerView_right_text
           @see #headerView_right_drawable
           @see #headerView_right_color
           @see #headerView_background_color
         */
        public static final int[] headerView={
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#background_color}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:background_color
        */
        public static final int headerView_background_color=8;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#left_color}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:left_color
        */
        public static final int headerView_left_color=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#left_drawable}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:left_drawable
        */
        public static final int headerView_left_drawable=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#left_text}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:left_text
        */
        public static final int headerView_left_text=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#middle_color}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:middle_color
        */
        public static final int headerView_middle_color=4;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#middle_text}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:middle_text
        */
        public static final int headerView_middle_text=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#right_color}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:right_color
        */
        public static final int headerView_right_color=7;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#right_drawable}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:right_drawable
        */
        public static final int headerView_right_drawable=6;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#right_text}
          attribute's value can be found in the {@link #headerView} array.
          @attr name com.elteren.barcarpro:right_text
        */
        public static final int headerView_right_text=5;
        /** Attributes that can be used with a myCircleImage.
           @see #myCircleImage_circlecolor
           @see #myCircleImage_half
           @see #myCircleImage_total
           @see #myCircleImage_curent
         */
        public static final int[] myCircleImage={
            0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#circlecolor}
          attribute's value can be found in the {@link #myCircleImage} array.
          @attr name com.elteren.barcarpro:circlecolor
        */
        public static final int myCircleImage_circlecolor=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#curent}
          attribute's value can be found in the {@link #myCircleImage} array.
          @attr name com.elteren.barcarpro:curent
        */
        public static final int myCircleImage_curent=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#half}
          attribute's value can be found in the {@link #myCircleImage} array.
          @attr name com.elteren.barcarpro:half
        */
        public static final int myCircleImage_half=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#total}
          attribute's value can be found in the {@link #myCircleImage} array.
          @attr name com.elteren.barcarpro:total
        */
        public static final int myCircleImage_total=2;
        /** Attributes that can be used with a normalView.
           @see #normalView_title
           @see #normalView_left
           @see #normalView_right
         */
        public static final int[] normalView={
            0x7f010023, 0x7f010024, 0x7f010025
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#left}
          attribute's value can be found in the {@link #normalView} array.
          @attr name com.elteren.barcarpro:left
        */
        public static final int normalView_left=1;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#right}
          attribute's value can be found in the {@link #normalView} array.
          @attr name com.elteren.barcarpro:right
        */
        public static final int normalView_right=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#title}
          attribute's value can be found in the {@link #normalView} array.
          @attr name com.elteren.barcarpro:title
        */
        public static final int normalView_title=0;
        /** Attributes that can be used with a wheelview.
           @see #wheelview_gravity
           @see #wheelview_textColorOut
           @see #wheelview_textColorCenter
           @see #wheelview_dividerColor
         */
        public static final int[] wheelview={
            0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b
        };
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#dividerColor}
          attribute's value can be found in the {@link #wheelview} array.
          @attr name com.elteren.barcarpro:dividerColor
        */
        public static final int wheelview_dividerColor=3;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#gravity}
          attribute's value can be found in the {@link #wheelview} array.
          @attr name com.elteren.barcarpro:gravity
        */
        public static final int wheelview_gravity=0;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#textColorCenter}
          attribute's value can be found in the {@link #wheelview} array.
          @attr name com.elteren.barcarpro:textColorCenter
        */
        public static final int wheelview_textColorCenter=2;
        /**
          <p>This symbol is the offset where the {@link com.elteren.barcarpro.R.attr#textColorOut}
          attribute's value can be found in the {@link #wheelview} array.
          @attr name com.elteren.barcarpro:textColorOut
        */
        public static final int wheelview_textColorOut=1;
    }
}
