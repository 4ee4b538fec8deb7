package com.ralroren.pdftoslideshow;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@SuppressWarnings("nls")
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int isb_clear_default_padding = 0x7f04024c;

    public static final int isb_indicator_color = 0x7f04024d;

    public static final int isb_indicator_content_layout = 0x7f04024e;

    public static final int isb_indicator_text_color = 0x7f04024f;

    public static final int isb_indicator_text_size = 0x7f040250;

    public static final int isb_indicator_top_content_layout = 0x7f040251;

    public static final int isb_max = 0x7f040252;

    public static final int isb_min = 0x7f040253;

    public static final int isb_only_thumb_draggable = 0x7f040254;

    public static final int isb_progress = 0x7f040255;

    public static final int isb_progress_value_float = 0x7f040256;

    public static final int isb_r2l = 0x7f040257;

    public static final int isb_seek_smoothly = 0x7f040258;

    public static final int isb_show_indicator = 0x7f040259;

    public static final int isb_show_thumb_text = 0x7f04025a;

    public static final int isb_show_tick_marks_type = 0x7f04025b;

    public static final int isb_show_tick_texts = 0x7f04025c;

    public static final int isb_thumb_adjust_auto = 0x7f04025d;

    public static final int isb_thumb_color = 0x7f04025e;

    public static final int isb_thumb_drawable = 0x7f04025f;

    public static final int isb_thumb_size = 0x7f040260;

    public static final int isb_thumb_text_color = 0x7f040261;

    public static final int isb_tick_marks_color = 0x7f040262;

    public static final int isb_tick_marks_drawable = 0x7f040263;

    public static final int isb_tick_marks_ends_hide = 0x7f040264;

    public static final int isb_tick_marks_size = 0x7f040265;

    public static final int isb_tick_marks_swept_hide = 0x7f040266;

    public static final int isb_tick_texts_array = 0x7f040267;

    public static final int isb_tick_texts_color = 0x7f040268;

    public static final int isb_tick_texts_size = 0x7f040269;

    public static final int isb_tick_texts_typeface = 0x7f04026a;

    public static final int isb_ticks_count = 0x7f04026b;

    public static final int isb_track_background_color = 0x7f04026c;

    public static final int isb_track_background_size = 0x7f04026d;

    public static final int isb_track_progress_color = 0x7f04026e;

    public static final int isb_track_progress_size = 0x7f04026f;

    public static final int isb_track_rounded_corners = 0x7f040270;

    public static final int isb_user_seekable = 0x7f040271;
  }

  public static final class color {
    private color() {}

    public static final int backgroundTransparent = 0x7f06001d;

    public static final int black = 0x7f060022;

    public static final int purple_200 = 0x7f0602f8;

    public static final int purple_500 = 0x7f0602f9;

    public static final int purple_700 = 0x7f0602fa;

    public static final int seekbargray = 0x7f060301;

    public static final int teal_200 = 0x7f060308;

    public static final int teal_700 = 0x7f060309;

    public static final int textunselected = 0x7f06030a;

    public static final int waveform_unselected_bkgnd_overlay = 0x7f06030d;

    public static final int white = 0x7f06030e;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _100sdp = 0x7f070000;

    public static final int _10sdp = 0x7f070001;

    public static final int _12sdp = 0x7f070002;

    public static final int _130sdp = 0x7f070003;

    public static final int _13sdp = 0x7f070004;

    public static final int _15sdp = 0x7f070005;

    public static final int _20sdp = 0x7f070006;

    public static final int _30sdp = 0x7f070007;

    public static final int _3sdp = 0x7f070008;

    public static final int _4sdp = 0x7f070009;

    public static final int _5sdp = 0x7f07000a;

    public static final int _8sdp = 0x7f07000b;

    public static final int _90sdp = 0x7f07000c;

    public static final int activity_horizontal_margin = 0x7f07005e;

    public static final int default_margin = 0x7f07006e;

    public static final int demo_menu_height = 0x7f07006f;

    public static final int demo_menu_item_space = 0x7f070070;

    public static final int gallaryrecycle = 0x7f0700c9;
  }

  public static final class drawable {
    private drawable() {}

    public static final int adbloack = 0x7f080077;

    public static final int audio_waves = 0x7f08007b;

    public static final int bddailog = 0x7f08007e;

    public static final int bottomsheetshape = 0x7f08007f;

    public static final int button1 = 0x7f080088;

    public static final int button2 = 0x7f080089;

    public static final int button5 = 0x7f08008a;

    public static final int buttonshape = 0x7f08008b;

    public static final int cameo = 0x7f08008c;

    public static final int checkboxselect = 0x7f08008d;

    public static final int checkboxstate = 0x7f08008e;

    public static final int close = 0x7f08008f;

    public static final int closeee = 0x7f080090;

    public static final int cutter = 0x7f0800a4;

    public static final int favvvv = 0x7f080100;

    public static final int filter_default = 0x7f080101;

    public static final int frame_8 = 0x7f080102;

    public static final int gallery = 0x7f080103;

    public static final int gray = 0x7f080106;

    public static final int horizontalscroll = 0x7f080107;

    public static final int ic_arrow_back_white_24dp = 0x7f080109;

    public static final int ic_baseline_align_vertical_top_24 = 0x7f08010a;

    public static final int ic_baseline_arrow_back_24 = 0x7f08010b;

    public static final int ic_baseline_close_24 = 0x7f08010c;

    public static final int ic_baseline_delete_24 = 0x7f08010d;

    public static final int ic_baseline_desktop_windows_24 = 0x7f08010e;

    public static final int ic_baseline_done_24 = 0x7f08010f;

    public static final int ic_baseline_library_music_24 = 0x7f080110;

    public static final int ic_baseline_more_vert_24 = 0x7f080111;

    public static final int ic_baseline_movie_creation_24 = 0x7f080112;

    public static final int ic_baseline_pause_circle_filled_24 = 0x7f080113;

    public static final int ic_baseline_play_circle_filled_24 = 0x7f080114;

    public static final int ic_baseline_search_24 = 0x7f080115;

    public static final int ic_baseline_share_24 = 0x7f080116;

    public static final int ic_baseline_video_library_24 = 0x7f080117;

    public static final int ic_check_box_empty = 0x7f08011e;

    public static final int ic_check_box_fill = 0x7f08011f;

    public static final int ic_duration_fill = 0x7f080122;

    public static final int ic_duration_unfill = 0x7f080123;

    public static final int ic_faster_arrow_left_right = 0x7f080124;

    public static final int ic_faster_arrow_top_bottom = 0x7f080125;

    public static final int ic_filter_fill = 0x7f080126;

    public static final int ic_filter_unfill = 0x7f080127;

    public static final int ic_gradient_svgrepo_com = 0x7f080128;

    public static final int ic_next = 0x7f080131;

    public static final int ic_pause_button = 0x7f080132;

    public static final int ic_pdf_file_white = 0x7f080133;

    public static final int ic_play_button = 0x7f080134;

    public static final int ic_scale_svgrepo_com = 0x7f080135;

    public static final int ic_select_all_fill = 0x7f080137;

    public static final int ic_select_all_unfill = 0x7f080138;

    public static final int ic_thaw_svgrepo_com = 0x7f080139;

    public static final int ic_transition_fill = 0x7f08013a;

    public static final int ic_transition_unfill = 0x7f08013b;

    public static final int icon1 = 0x7f08013c;

    public static final int icon2 = 0x7f08013d;

    public static final int icon3 = 0x7f08013e;

    public static final int icon4 = 0x7f08013f;

    public static final int icon5 = 0x7f080140;

    public static final int isb_indicator_rounded_corners = 0x7f080141;

    public static final int isb_indicator_square_corners = 0x7f080142;

    public static final int isb_selector_tick_marks_color = 0x7f080143;

    public static final int isb_selector_tick_texts_color = 0x7f080144;

    public static final int l1 = 0x7f080145;

    public static final int l2 = 0x7f080146;

    public static final int l3 = 0x7f080147;

    public static final int l4 = 0x7f080148;

    public static final int l5 = 0x7f080149;

    public static final int music = 0x7f080184;

    public static final int music_back = 0x7f080185;

    public static final int music_gif = 0x7f080186;

    public static final int ovalshape = 0x7f080196;

    public static final int ovalwhite = 0x7f080197;

    public static final int panelshapemain = 0x7f080198;

    public static final int panelshapemain2 = 0x7f080199;

    public static final int scrollbarthumb = 0x7f08019a;

    public static final int seekbar_thumb = 0x7f08019b;

    public static final int seekbardrawble = 0x7f08019c;

    public static final int shapeadsborder = 0x7f08019d;

    public static final int snow = 0x7f08019e;

    public static final int subtitle = 0x7f08019f;

    public static final int textaudio = 0x7f0801a1;

    public static final int tick_icon = 0x7f0801a2;

    public static final int voice = 0x7f0801a5;
  }

  public static final class id {
    private id() {}

    public static final int ad_advertiser = 0x7f0a0047;

    public static final int ad_app_icon = 0x7f0a0048;

    public static final int ad_body = 0x7f0a0049;

    public static final int ad_call_to_action = 0x7f0a004a;

    public static final int ad_headline = 0x7f0a004b;

    public static final int ad_media = 0x7f0a004c;

    public static final int ad_price = 0x7f0a004d;

    public static final int ad_stars = 0x7f0a004e;

    public static final int ad_store = 0x7f0a004f;

    public static final int ad_view_container = 0x7f0a0050;

    public static final int addaudio = 0x7f0a0052;

    public static final int addblock = 0x7f0a0053;

    public static final int addgif = 0x7f0a0054;

    public static final int addwatermark = 0x7f0a0055;

    public static final int adslayout = 0x7f0a0058;

    public static final int adstxt = 0x7f0a0059;

    public static final int adstxt2 = 0x7f0a005a;

    public static final int adstxt3 = 0x7f0a005b;

    public static final int adstxt4 = 0x7f0a005c;

    public static final int adstxt5 = 0x7f0a005d;

    public static final int adstxt6 = 0x7f0a005e;

    public static final int adstxt7 = 0x7f0a005f;

    public static final int allow = 0x7f0a0064;

    public static final int attachaudio = 0x7f0a006d;

    public static final int back = 0x7f0a0073;

    public static final int banner_container = 0x7f0a0074;

    public static final int bottom = 0x7f0a007b;

    public static final int bottomleft = 0x7f0a007c;

    public static final int bottomright = 0x7f0a007d;

    public static final int bottomview = 0x7f0a007e;

    public static final int cancel = 0x7f0a008b;

    public static final int center = 0x7f0a008f;

    public static final int centerleft = 0x7f0a0094;

    public static final int centerright = 0x7f0a0095;

    public static final int checkbox = 0x7f0a0099;

    public static final int circular_bubble = 0x7f0a009d;

    public static final int close = 0x7f0a00a2;

    public static final int closeb = 0x7f0a00a3;

    public static final int convert = 0x7f0a00ae;

    public static final int custom = 0x7f0a00b4;

    public static final int date = 0x7f0a00b8;

    public static final int delete = 0x7f0a00be;

    public static final int detail1 = 0x7f0a00c6;

    public static final int detail2 = 0x7f0a00c7;

    public static final int detail3 = 0x7f0a00c8;

    public static final int details = 0x7f0a00c9;

    public static final int divider = 0x7f0a00d2;

    public static final int done = 0x7f0a00d3;

    public static final int durationTextView = 0x7f0a00dd;

    public static final int durationtime = 0x7f0a00de;

    public static final int emptylayout = 0x7f0a00e7;

    public static final int exportprogress = 0x7f0a0139;

    public static final int exportproresstext = 0x7f0a013a;

    public static final int filter_check = 0x7f0a0140;

    public static final int filter_img = 0x7f0a0141;

    public static final int filter_second = 0x7f0a0142;

    public static final int filter_txt = 0x7f0a0143;

    public static final int filtericon = 0x7f0a0144;

    public static final int filterview = 0x7f0a0145;

    public static final int first = 0x7f0a0146;

    public static final int gallery = 0x7f0a0156;

    public static final int gallerytext = 0x7f0a0157;

    public static final int gl_texture = 0x7f0a015a;

    public static final int hideLayout = 0x7f0a0164;

    public static final int icon = 0x7f0a016a;

    public static final int icon1 = 0x7f0a016b;

    public static final int icon2 = 0x7f0a016c;

    public static final int icon3 = 0x7f0a016d;

    public static final int icon4 = 0x7f0a016e;

    public static final int icon5 = 0x7f0a016f;

    public static final int icon6 = 0x7f0a0170;

    public static final int icon7 = 0x7f0a0171;

    public static final int imagLayout = 0x7f0a0177;

    public static final int image = 0x7f0a0178;

    public static final int imageView = 0x7f0a0179;

    public static final int imageback = 0x7f0a017a;

    public static final int imageid = 0x7f0a017b;

    public static final int imageselected = 0x7f0a017c;

    public static final int imageview = 0x7f0a017d;

    public static final int indicator_arrow = 0x7f0a0181;

    public static final int indicator_container = 0x7f0a0182;

    public static final int invoice = 0x7f0a0185;

    public static final int isb_progress = 0x7f0a0187;

    public static final int layout1 = 0x7f0a018e;

    public static final int layout2 = 0x7f0a018f;

    public static final int layout3 = 0x7f0a0190;

    public static final int layout4 = 0x7f0a0191;

    public static final int layout5 = 0x7f0a0192;

    public static final int layout6 = 0x7f0a0193;

    public static final int layout7 = 0x7f0a0194;

    public static final int liner = 0x7f0a019c;

    public static final int lineradio = 0x7f0a019d;

    public static final int listpdf = 0x7f0a01a0;

    public static final int main = 0x7f0a01a3;

    public static final int mainimagecard = 0x7f0a01a4;

    public static final int mainlayout = 0x7f0a01a5;

    public static final int mainview = 0x7f0a01a6;

    public static final int mergeaudio = 0x7f0a01c2;

    public static final int monospace = 0x7f0a01c6;

    public static final int more = 0x7f0a01cd;

    public static final int moreoption = 0x7f0a01ce;

    public static final int movie_menu_filter_stub = 0x7f0a01d0;

    public static final int movie_menu_transfer_stub = 0x7f0a01d1;

    public static final int msg = 0x7f0a01d2;

    public static final int msg2 = 0x7f0a01d3;

    public static final int msg3 = 0x7f0a01d4;

    public static final int msg4 = 0x7f0a01d5;

    public static final int msg5 = 0x7f0a01d6;

    public static final int msg6 = 0x7f0a01d7;

    public static final int msg7 = 0x7f0a01d8;

    public static final int msgpolicy = 0x7f0a01d9;

    public static final int name = 0x7f0a01f2;

    public static final int nativeadsplaceholder = 0x7f0a01f3;

    public static final int next = 0x7f0a01fe;

    public static final int none = 0x7f0a0201;

    public static final int normal = 0x7f0a0202;

    public static final int notes = 0x7f0a0204;

    public static final int oval = 0x7f0a0211;

    public static final int pagesrecycler = 0x7f0a0214;

    public static final int path = 0x7f0a021b;

    public static final int paths = 0x7f0a021d;

    public static final int pdflayout = 0x7f0a021e;

    public static final int pdflisting = 0x7f0a021f;

    public static final int permission = 0x7f0a0222;

    public static final int play = 0x7f0a0224;

    public static final int playpause = 0x7f0a0225;

    public static final int policy = 0x7f0a0226;

    public static final int price1 = 0x7f0a022a;

    public static final int price2 = 0x7f0a022b;

    public static final int price3 = 0x7f0a022c;

    public static final int progressBar = 0x7f0a022d;

    public static final int progresstext = 0x7f0a0230;

    public static final int radiogroup = 0x7f0a0232;

    public static final int rate = 0x7f0a0233;

    public static final int record = 0x7f0a0235;

    public static final int recordtext = 0x7f0a0236;

    public static final int rectangle = 0x7f0a0237;

    public static final int recyclerview = 0x7f0a0239;

    public static final int recyclerview1 = 0x7f0a023a;

    public static final int rellsharevideo = 0x7f0a023b;

    public static final int rlone = 0x7f0a0243;

    public static final int rltwo = 0x7f0a0244;

    public static final int rounded_rectangle = 0x7f0a0246;

    public static final int rvAudiosFiles = 0x7f0a0248;

    public static final int rvAudiosFolders = 0x7f0a0249;

    public static final int sans = 0x7f0a024a;

    public static final int savevideo = 0x7f0a024d;

    public static final int scroll = 0x7f0a0251;

    public static final int search = 0x7f0a0256;

    public static final int searchlayout = 0x7f0a026f;

    public static final int searchpdf = 0x7f0a0270;

    public static final int second = 0x7f0a0271;

    public static final int selectdeselect = 0x7f0a0273;

    public static final int selectgif = 0x7f0a0275;

    public static final int selectionlayout = 0x7f0a0277;

    public static final int selectionview = 0x7f0a0278;

    public static final int selectpagecount = 0x7f0a0279;

    public static final int selectpng = 0x7f0a027a;

    public static final int serif = 0x7f0a027b;

    public static final int setting = 0x7f0a027c;

    public static final int share = 0x7f0a027d;

    public static final int sheild = 0x7f0a0280;

    public static final int size = 0x7f0a0286;

    public static final int sizeTextView = 0x7f0a0287;

    public static final int square = 0x7f0a0299;

    public static final int status = 0x7f0a02a4;

    public static final int subcribe = 0x7f0a02a8;

    public static final int text1 = 0x7f0a02bc;

    public static final int third = 0x7f0a02cd;

    public static final int time = 0x7f0a02ce;

    public static final int timeicon = 0x7f0a02cf;

    public static final int timeseek = 0x7f0a02d0;

    public static final int timetitle = 0x7f0a02d1;

    public static final int timeview = 0x7f0a02d2;

    public static final int title = 0x7f0a02d3;

    public static final int title1 = 0x7f0a02d4;

    public static final int title2 = 0x7f0a02d5;

    public static final int title3 = 0x7f0a02d6;

    public static final int title4 = 0x7f0a02d7;

    public static final int title5 = 0x7f0a02d8;

    public static final int title6 = 0x7f0a02d9;

    public static final int title7 = 0x7f0a02da;

    public static final int titleTextView = 0x7f0a02dc;

    public static final int titlefilter = 0x7f0a02de;

    public static final int titletext = 0x7f0a02df;

    public static final int toolbar = 0x7f0a02e1;

    public static final int topleft = 0x7f0a02e4;

    public static final int topright = 0x7f0a02e5;

    public static final int transfer_img = 0x7f0a02e7;

    public static final int transfer_txt = 0x7f0a02e8;

    public static final int transitionicon = 0x7f0a02f0;

    public static final int transitiontime = 0x7f0a02f1;

    public static final int transitiontitle = 0x7f0a02f2;

    public static final int transitionview = 0x7f0a02f3;

    public static final int txt1 = 0x7f0a02f5;

    public static final int txt2 = 0x7f0a02f6;

    public static final int txt3 = 0x7f0a02f7;

    public static final int txtads = 0x7f0a02f8;

    public static final int txtinfo = 0x7f0a02f9;

    public static final int txttransition = 0x7f0a02fa;

    public static final int use = 0x7f0a02ff;

    public static final int videodetails = 0x7f0a0304;

    public static final int videolayout = 0x7f0a0305;

    public static final int videolist = 0x7f0a0306;

    public static final int videoview = 0x7f0a0307;

    public static final int viewcontainer = 0x7f0a030e;

    public static final int viewcreate = 0x7f0a030f;

    public static final int volume = 0x7f0a0312;

    public static final int yes = 0x7f0a031e;
  }

  public static final class layout {
    private layout() {}

    public static final int addlogogiftovideo = 0x7f0d001c;

    public static final int adsnativelayout = 0x7f0d001e;

    public static final int audiovideo = 0x7f0d001f;

    public static final int bottom_sheet_dialog = 0x7f0d0020;

    public static final int closedialog = 0x7f0d0023;

    public static final int created = 0x7f0d0024;

    public static final int demoadapter = 0x7f0d0026;

    public static final int dialogaddaudio = 0x7f0d0036;

    public static final int dialogbottom = 0x7f0d0037;

    public static final int dialogexport = 0x7f0d0038;

    public static final int dialogexportedpdf = 0x7f0d0039;

    public static final int dialogpermission = 0x7f0d003a;

    public static final int filtermodel = 0x7f0d004b;

    public static final int isb_indicator = 0x7f0d004c;

    public static final int main = 0x7f0d0052;

    public static final int payment = 0x7f0d0091;

    public static final int pdf = 0x7f0d0092;

    public static final int pdfadapter = 0x7f0d0093;

    public static final int permission = 0x7f0d0094;

    public static final int play = 0x7f0d0095;

    public static final int rowvideofolders = 0x7f0d0096;

    public static final int selectgif = 0x7f0d009a;

    public static final int selectimage = 0x7f0d009b;

    public static final int selection = 0x7f0d009c;

    public static final int splash = 0x7f0d009d;

    public static final int subscribedialog = 0x7f0d009e;

    public static final int transfermodel = 0x7f0d00a0;

    public static final int use = 0x7f0d00a1;

    public static final int videoadapter = 0x7f0d00a2;

    public static final int videoedit = 0x7f0d00a3;

    public static final int vvideo = 0x7f0d00a4;
  }

  public static final class menu {
    private menu() {}

    public static final int main_menu = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;
  }

  public static final class raw {
    private raw() {}

    public static final int splashanim = 0x7f120002;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 0x7f13001b;

    public static final int admobbanner = 0x7f13001c;

    public static final int admobfirst = 0x7f13001d;

    public static final int admobintrestial = 0x7f13001e;

    public static final int adopen = 0x7f13001f;

    public static final int alert_ok_button = 0x7f130020;

    public static final int alert_title_failure = 0x7f130021;

    public static final int app_name = 0x7f130023;

    public static final int facebookbanner = 0x7f130087;

    public static final int facebookintrestial = 0x7f130088;

    public static final int hello_world = 0x7f13008c;

    public static final int nativeads = 0x7f1300f6;

    public static final int pay1 = 0x7f130107;

    public static final int pay10 = 0x7f130108;

    public static final int pay11 = 0x7f130109;

    public static final int pay12 = 0x7f13010a;

    public static final int pay2 = 0x7f13010b;

    public static final int pay3 = 0x7f13010c;

    public static final int pay4 = 0x7f13010d;

    public static final int pay5 = 0x7f13010e;

    public static final int pay6 = 0x7f13010f;

    public static final int pay7 = 0x7f130110;

    public static final int pay8 = 0x7f130111;

    public static final int pay9 = 0x7f130112;
  }

  public static final class style {
    private style() {}

    public static final int Theme_PdfToSlide = 0x7f14028e;

    public static final int nativeAds = 0x7f140474;

    public static final int styleroundcorner = 0x7f140475;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] IndicatorSeekBar = { 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271 };

    public static final int IndicatorSeekBar_isb_clear_default_padding = 0;

    public static final int IndicatorSeekBar_isb_indicator_color = 1;

    public static final int IndicatorSeekBar_isb_indicator_content_layout = 2;

    public static final int IndicatorSeekBar_isb_indicator_text_color = 3;

    public static final int IndicatorSeekBar_isb_indicator_text_size = 4;

    public static final int IndicatorSeekBar_isb_indicator_top_content_layout = 5;

    public static final int IndicatorSeekBar_isb_max = 6;

    public static final int IndicatorSeekBar_isb_min = 7;

    public static final int IndicatorSeekBar_isb_only_thumb_draggable = 8;

    public static final int IndicatorSeekBar_isb_progress = 9;

    public static final int IndicatorSeekBar_isb_progress_value_float = 10;

    public static final int IndicatorSeekBar_isb_r2l = 11;

    public static final int IndicatorSeekBar_isb_seek_smoothly = 12;

    public static final int IndicatorSeekBar_isb_show_indicator = 13;

    public static final int IndicatorSeekBar_isb_show_thumb_text = 14;

    public static final int IndicatorSeekBar_isb_show_tick_marks_type = 15;

    public static final int IndicatorSeekBar_isb_show_tick_texts = 16;

    public static final int IndicatorSeekBar_isb_thumb_adjust_auto = 17;

    public static final int IndicatorSeekBar_isb_thumb_color = 18;

    public static final int IndicatorSeekBar_isb_thumb_drawable = 19;

    public static final int IndicatorSeekBar_isb_thumb_size = 20;

    public static final int IndicatorSeekBar_isb_thumb_text_color = 21;

    public static final int IndicatorSeekBar_isb_tick_marks_color = 22;

    public static final int IndicatorSeekBar_isb_tick_marks_drawable = 23;

    public static final int IndicatorSeekBar_isb_tick_marks_ends_hide = 24;

    public static final int IndicatorSeekBar_isb_tick_marks_size = 25;

    public static final int IndicatorSeekBar_isb_tick_marks_swept_hide = 26;

    public static final int IndicatorSeekBar_isb_tick_texts_array = 27;

    public static final int IndicatorSeekBar_isb_tick_texts_color = 28;

    public static final int IndicatorSeekBar_isb_tick_texts_size = 29;

    public static final int IndicatorSeekBar_isb_tick_texts_typeface = 30;

    public static final int IndicatorSeekBar_isb_ticks_count = 31;

    public static final int IndicatorSeekBar_isb_track_background_color = 32;

    public static final int IndicatorSeekBar_isb_track_background_size = 33;

    public static final int IndicatorSeekBar_isb_track_progress_color = 34;

    public static final int IndicatorSeekBar_isb_track_progress_size = 35;

    public static final int IndicatorSeekBar_isb_track_rounded_corners = 36;

    public static final int IndicatorSeekBar_isb_user_seekable = 37;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160002;

    public static final int provider_paths = 0x7f160005;
  }
}
