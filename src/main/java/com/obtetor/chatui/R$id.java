/*
 * Supplies 830 named int constants and nothing that acts on them: no method in the class reads,
 * changes or checks any field. Values leave the class only when other code names a field, and the
 * number is then handed to a view lookup or compared with a view's id. No state is shared at run
 * time beyond these fixed numbers, and no call order is needed, because each value comes from a
 * literal in its own declaration. Names group by prefix, such as btn_, tv_, iv_, ll_, rl_ and
 * myset_, but the declared order does not follow the numbers.
 */
package com.obtetor.chatui;

/**
 * Holds the int view-id constants for com.obtetor.chatui. Other code passes them to findViewById
 * or compares them with View.getId(). Each field is a static final int set from a literal, so it
 * is a compile-time constant. Java copies the number into every class that uses it, and those
 * copies are fixed when that class is compiled. If a value here changes, every class that reads it
 * must be recompiled, or it keeps matching the old number. Because the fields are constants, they
 * can also be used as case labels in a switch.
 */
public final class R$id {
    /**
     * Dlg_No, Dlg_Title, Dlg_Yes and Dlg_content each have a twin ending in _Update with a
     * separate value: Dlg_No is 2131624627 while Dlg_No_Update is 2131624477, and Dlg_Yes is
     * 2131624628 while Dlg_Yes_Update is 2131624478. A lookup that uses the wrong member of a pair
     * compiles without complaint and then finds another view or none, so the caller must pick the
     * field that matches the view actually inflated.
     */
    public static final int Dlg_No = 2131624627;
    public static final int Dlg_No_Update = 2131624477;
    public static final int Dlg_Title = 2131624626;
    public static final int Dlg_Title_Update = 2131624474;
    public static final int Dlg_Yes = 2131624628;
    public static final int Dlg_Yes_Update = 2131624478;
    /**
     * Its second word starts in lower case while the _Update twin keeps that spelling too; Java
     * names are case-sensitive, so writing Dlg_Content fails to compile instead of falling back to
     * this field.
     */
    public static final int Dlg_content = 2131624472;
    public static final int Dlg_content_Update = 2131624480;
    public static final int Glayout = 2131624237;
    public static final int Signature_layout = 2131624213;
    public static final int Wrong_hint_lock = 2131624293;
    public static final int action0 = 2131624611;
    public static final int action_bar = 2131624008;
    /**
     * Holds 2131623936, the smallest value in the class; the largest is remove at 2131624765, so
     * every id here is a positive int in that span. None equals View.NO_ID, which is -1, nor 0.
     * The values are larger than Short.MAX_VALUE, so narrowing loses them: (short) applied to this
     * field gives 0, and applied to btn_send (2131624156) gives 220, so two ids can collide once
     * cast to short.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624007;
    public static final int action_bar_root = 2131624003;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623977;
    public static final int action_bar_title = 2131623976;
    public static final int action_context_bar = 2131624009;
    public static final int action_divider = 2131624615;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624005;
    public static final int action_mode_bar_stub = 2131624004;
    public static final int action_mode_close_button = 2131623978;
    public static final int action_settings = 2131624764;
    public static final int activity_chooser_view_content = 2131623979;
    public static final int ad_image = 2131624718;
    /**
     * The add_assess_ fields sit close together in value but not in one unbroken run:
     * add_assess_title is 2131624023, add_assess_mode 2131624027 and add_assess_name 2131624030,
     * with fields of other prefixes such as img_clear_assess_name at 2131624031 falling in
     * between. Code should never step from one of these to the next by adding 1.
     */
    public static final int add_assess_grideView = 2131624029;
    public static final int add_assess_mode = 2131624027;
    public static final int add_assess_name = 2131624030;
    public static final int add_assess_remark = 2131624036;
    public static final int add_assess_start = 2131624034;
    public static final int add_assess_stop = 2131624035;
    /**
     * add_assess_submit (2131624038) and add_assess_submit_skip (2131624039) differ by one. A view
     * reports only its int, so a handler that must tell these two apart compares against both
     * fields; nothing in the number itself carries the name.
     */
    public static final int add_assess_submit = 2131624038;
    public static final int add_assess_submit_skip = 2131624039;
    public static final int add_assess_target = 2131624047;
    public static final int add_assess_target_scroll = 2131624051;
    public static final int add_assess_title = 2131624023;
    public static final int add_list_friends = 2131624040;
    public static final int add_to_blacklist = 2131624758;
    public static final int alertTitle = 2131623991;
    public static final int alert_message = 2131624436;
    /**
     * Declared far apart, the fields from listMode (2131623948) to top (2131623975), including
     * always, never, ifRoom, withText, beginning, end and middle, each take the next value in
     * order, and every number from 2131623936 to 2131623975 is held by some field here. The fields
     * near them in the listing have unrelated values, so the listing order says nothing about
     * numeric order.
     */
    public static final int always = 2131623966;
    public static final int approve_dat = 2131624508;
    public static final int approve_wv = 2131624126;
    public static final int approver_position = 2131624643;
    public static final int attachment_preview_wv = 2131624134;
    public static final int atu_assess_timeAndtitle = 2131624358;
    public static final int av_knowledge = 2131624264;
    /**
     * Several fields share the avatar idea under different exact names and values: avatar is
     * 2131624179, iv_avatar 2131624531, img_avatar 2131624562, button_avatar 2131624530 and
     * user_head_avatar 2131624386. Each is its own number, so code must use the field the target
     * view was actually given, or the lookup misses.
     */
    public static final int avatar = 2131624179;
    public static final int avatar_container = 2131624638;
    public static final int badge_delete = 2131624533;
    public static final int bar_bottom = 2131624146;
    public static final int bar_title = 2131624697;
    public static final int beginning = 2131623963;
    public static final int bmapView = 2131624136;
    public static final int bottom = 2131623974;
    /**
     * btDelete, btOpen and btSelected use a bt prefix without the n or underscore that the btn_
     * fields have; names must be typed exactly, since btn_delete does not exist here and would not
     * compile.
     */
    public static final int btDelete = 2131624559;
    public static final int btOpen = 2131624558;
    public static final int btSelected = 2131624565;
    public static final int btn_add_assess = 2131624368;
    public static final int btn_add_to_group = 2131624258;
    public static final int btn_address_list = 2131624316;
    public static final int btn_alert_ok = 2131624233;
    public static final int btn_answer_call = 2131624424;
    public static final int btn_assess_check = 2131624363;
    /**
     * Cancel-named ids are all distinct numbers: btn_cancel 2131624232, cancel 2131624465,
     * cancel_action 2131624612, seat_cancel 2131624456, update_id_cancel 2131624384 and
     * umeng_update_id_cancel 2131624748. A shared click handler that treats several of them alike
     * must list each one.
     */
    public static final int btn_cancel = 2131624232;
    public static final int btn_clip_ok = 2131624176;
    public static final int btn_container_address_list = 2131624315;
    public static final int btn_container_conversation = 2131624312;
    public static final int btn_container_search = 2131624318;
    public static final int btn_container_setting = 2131624320;
    public static final int btn_conversation = 2131624313;
    public static final int btn_dorm_update_data = 2131624377;
    public static final int btn_exit = 2131624603;
    public static final int btn_exit_grp = 2131624252;
    public static final int btn_exitdel_grp = 2131624253;
    public static final int btn_file = 2131624165;
    public static final int btn_hangup_call = 2131624421;
    public static final int btn_knowledge_save = 2131624263;
    public static final int btn_location = 2131624163;
    public static final int btn_location_send = 2131624135;
    public static final int btn_more = 2131624155;
    /**
     * Confirm-style ids likewise differ: btn_ok is 2131624346, btn_alert_ok 2131624233,
     * btn_clip_ok 2131624176, btn_sure 2131624261, update_id_ok 2131624383 and umeng_update_id_ok
     * 2131624747.
     */
    public static final int btn_ok = 2131624346;
    public static final int btn_photos = 2131624699;
    public static final int btn_picture = 2131624162;
    public static final int btn_press_to_speak = 2131624150;
    public static final int btn_record = 2131624049;
    public static final int btn_refuse_call = 2131624423;
    public static final int btn_release = 2131624335;
    public static final int btn_save = 2131624329;
    public static final int btn_search = 2131624319;
    public static final int btn_select = 2131624345;
    /**
     * When an id such as this one (2131624156) is boxed into an Integer, for a map key or a list,
     * Integer.valueOf only caches values from -128 to 127, so two boxed copies of this value can
     * be different objects; compare them with equals or after unboxing, never with ==.
     */
    public static final int btn_send = 2131624156;
    /**
     * Declared before btn_set_mode_voice, yet its value 2131624149 is one above that field's
     * 2131624148, so listing order and numeric order run opposite here; handlers must compare
     * against the named field rather than rely on either order.
     */
    public static final int btn_set_mode_keyboard = 2131624149;
    public static final int btn_set_mode_voice = 2131624148;
    public static final int btn_setting = 2131624321;
    public static final int btn_student_update_data = 2131624375;
    public static final int btn_sure = 2131624261;
    public static final int btn_take_picture = 2131624161;
    public static final int btn_top_add = 2131624497;
    public static final int btn_try_again = 2131624486;
    public static final int btn_update = 2131624282;
    public static final int btn_video = 2131624164;
    /**
     * Each call button has a container id one below it: container_voice_call 2131624166 and
     * btn_voice_call 2131624167, container_video_call 2131624168 and btn_video_call 2131624169.
     * user_info_make_voice_call (2131624402) and user_info_make_video_call (2131624403) are
     * further, separate ids, so a handler for call buttons on different screens must name each
     * field it accepts.
     */
    public static final int btn_video_call = 2131624169;
    public static final int btn_voice_call = 2131624167;
    public static final int buttonPanel = 2131623986;
    public static final int button_add_student = 2131624053;
    public static final int button_avatar = 2131624530;
    public static final int button_student_layout = 2131624088;
    public static final int button_student_left = 2131624089;
    public static final int button_student_right = 2131624090;
    public static final int button_uploadlog = 2131624219;
    public static final int cancel = 2131624465;
    public static final int cancel_action = 2131624612;
    /**
     * Holds 2131624587, one below itemvalue at 2131624589 with ivec at 2131624588 between them.
     */
    public static final int cb = 2131624587;
    public static final int cb_member_inviter = 2131624327;
    public static final int cb_public = 2131624325;
    /**
     * change_password (2131624207) is a different id from password (2131624308), iv_password
     * (2131624307) and rl_password (2131624306); the et_ password fields run et_old_passwrod
     * 2131624141, et_new_password 2131624142, et_repeat_password 2131624143, names used exactly as
     * spelled.
     */
    public static final int change_password = 2131624207;
    public static final int chat_swipe_layout = 2131624171;
    public static final int chatting_click_area = 2131624683;
    public static final int chatting_content_iv = 2131624684;
    public static final int chatting_length_iv = 2131624453;
    public static final int chatting_size_iv = 2131624452;
    public static final int chatting_status_btn = 2131624687;
    public static final int chatting_video_data_area = 2131624685;
    /**
     * check is 2131624535, checkbox 2131623999 plus one, that is 2131624000, login_check
     * 2131624309 and btn_assess_check 2131624363; none of these can stand in for another.
     */
    public static final int check = 2131624535;
    public static final int checkbox = 2131624000;
    public static final int child = 2131624063;
    public static final int child_left = 2131624064;
    public static final int child_right = 2131624066;
    public static final int child_text = 2131624065;
    public static final int choose = 2131624585;
    public static final int chronometer = 2131624409;
    /**
     * ckb_Enable_false is declared first but holds 2131624033, one above ckb_Enable_true at
     * 2131624032; code that picks between them should branch on the field names, not on which
     * value is larger.
     */
    public static final int ckb_Enable_false = 2131624033;
    public static final int ckb_Enable_true = 2131624032;
    public static final int classSeatslayout = 2131624091;
    public static final int clear_all_history = 2131624251;
    public static final int code_list = 2131624564;
    public static final int collapseActionView = 2131623967;
    public static final int comment_layout = 2131624601;
    public static final int common_spinner_list = 2131624454;
    public static final int contact_lilayout_search = 2131624042;
    public static final int contact_list_title = 2131624100;
    public static final int contacts = 2131624716;
    public static final int container_remove = 2131624145;
    public static final int container_status_btn = 2131624686;
    public static final int container_to_group = 2131624139;
    public static final int container_video_call = 2131624168;
    public static final int container_voice_call = 2131624166;
    /**
     * content here is this class's field, 2131624598, and is not the framework constant
     * android.R.id.content; which of the two a caller gets depends on its import or qualified
     * name, so code meant for the activity's root must name android.R.id.content explicitly.
     * Related names contentPanel, tv_content, rl_content and update_content are further distinct
     * values.
     */
    public static final int content = 2131624598;
    public static final int contentPanel = 2131623992;
    public static final int conversation_tite_layout = 2131624352;
    public static final int created_at = 2131624595;
    public static final int custom = 2131623998;
    public static final int customPanel = 2131623997;
    public static final int date_line = 2131624466;
    public static final int day = 2131624463;
    public static final int decor_content_parent = 2131624006;
    public static final int default_activity_button = 2131623982;
    public static final int delete = 2131624446;
    public static final int delete_contact = 2131624757;
    public static final int delete_conversation = 2131624762;
    public static final int delete_message = 2131624763;
    public static final int delete_popup = 2131624625;
    public static final int disableHome = 2131623951;
    public static final int dynamic_edit = 2131624338;
    public static final int dynamic_layout = 2131624336;
    /**
     * edit (2131624231), edittext (2131624229), edittext_layout (2131624151), edit_back
     * (2131624227) and dynamic_edit (2131624338) are five separate ids; only the exact one given
     * to a view will find it.
     */
    public static final int edit = 2131624231;
    public static final int edit_back = 2131624227;
    public static final int edit_group_introduction = 2131624324;
    public static final int edit_group_name = 2131624323;
    public static final int edit_note = 2131624041;
    public static final int edit_query = 2131624010;
    public static final int edittext = 2131624229;
    public static final int edittext_layout = 2131624151;
    public static final int email_contanier = 2131624255;
    public static final int empting_image = 2131624484;
    public static final int empting_text = 2131624485;
    public static final int empty_bottom = 2131624482;
    public static final int empty_center_layout = 2131624483;
    public static final int empty_linearLayout = 2131624132;
    public static final int empty_top = 2131624481;
    public static final int end = 2131623964;
    public static final int end_padder = 2131624622;
    public static final int endtime = 2131624361;
    public static final int et_input_nickname = 2131624328;
    public static final int et_new_password = 2131624142;
    public static final int et_old_passwrod = 2131624141;
    public static final int et_repeat_password = 2131624143;
    public static final int et_search_id = 2131624333;
    /**
     * et_sendmessage is 2131624152 and btn_send is 2131624156, with unrelated fields between them,
     * so code that reaches the input from the button must look each up by its own field.
     */
    public static final int et_sendmessage = 2131624152;
    public static final int exit_layout = 2131624471;
    public static final int expand_activities_button = 2131623980;
    public static final int expand_list = 2131624488;
    public static final int expand_listview = 2131624487;
    public static final int expanded_menu = 2131623999;
    public static final int fabbutton = 2131624288;
    /**
     * The ordinal item ids do not step in name order: first_item 2131624438, second_item
     * 2131624439, third_item 2131624440 and fourth_item 2131624441 rise by one, but fifth_item is
     * 2131624443 and sixth_item is 2131624442. Computing first_item + 4 gives 2131624442, which is
     * sixth_item, not fifth_item, so an index-to-id mapping must use an explicit table of fields.
     */
    public static final int fifth_item = 2131624443;
    public static final int first_item = 2131624438;
    public static final int first_view = 2131624711;
    public static final int floating_header = 2131624120;
    public static final int footder = 2131624644;
    public static final int fourth_item = 2131624441;
    public static final int fragment_container = 2131624322;
    public static final int fragment_search_top_bar = 2131624498;
    public static final int framelayout = 2131624623;
    public static final int gesture_hint = 2131624296;
    public static final int gesture_log = 2131624295;
    /**
     * grand, grand_left, grand_text and grand_right hold 2131624055 to 2131624058 with grand_text
     * (57) before grand_right (58), so text sits between left and right in value; parent, child
     * and grandson follow the same shape at 2131624059, 2131624063 and 2131624067. This pattern is
     * only how the literals are set; code should still name each field.
     */
    public static final int grand = 2131624055;
    public static final int grand_left = 2131624056;
    public static final int grand_right = 2131624058;
    public static final int grand_text = 2131624057;
    public static final int grandson = 2131624067;
    public static final int grandson_left = 2131624068;
    public static final int grandson_right = 2131624070;
    public static final int grandson_text = 2131624069;
    /**
     * gridView (2131624175) and gridview (2131624130) differ only in case and are unrelated
     * values; wrap_common_grideView and add_assess_grideView are two more grid-named ids, so the
     * exact spelling decides which view is found.
     */
    public static final int gridView = 2131624175;
    public static final int gridview = 2131624130;
    public static final int group = 2131624717;
    public static final int group_detail_bar = 2131624235;
    public static final int group_name = 2131624236;
    public static final int gv_courses = 2131624266;
    public static final int gv_headerImage = 2131624707;
    public static final int gv_images = 2131624554;
    public static final int gv_include_classes = 2131624271;
    public static final int gv_itemImage = 2131624705;
    public static final int gv_itemText = 2131624706;
    public static final int gv_type = 2131624342;
    public static final int header = 2131624432;
    /**
     * home here holds 2131623940 and is a field of this class, separate from the framework
     * constant android.R.id.home; options-menu code comparing MenuItem.getItemId() must name
     * whichever of the two it means, and the import or qualifier decides which it gets.
     */
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623952;
    public static final int horizonta_scrollview = 2131624129;
    public static final int hour = 2131624468;
    public static final int iclass = 2131624105;
    public static final int icon = 2131623984;
    public static final int id_dir_item_count = 2131624584;
    public static final int id_dir_item_image = 2131624582;
    public static final int id_dir_item_name = 2131624583;
    public static final int ifRoom = 2131623968;
    public static final int ima_login_avatar = 2131624301;
    public static final int image = 2131623981;
    /**
     * imageView (2131624449), imageView2 (2131624517), imageview (2131624604), image (2131623981)
     * and images (2131624581) are five distinct ids that differ by case, a digit or a plural, so a
     * typo that still names an existing field compiles and silently finds the wrong view.
     */
    public static final int imageView = 2131624449;
    public static final int imageView2 = 2131624517;
    public static final int imageView_weixin = 2131624607;
    public static final int imageView_wxcircle = 2131624610;
    public static final int image_Layout = 2131624337;
    public static final int image_attach_layout = 2131624085;
    public static final int image_attach_title = 2131624259;
    public static final int image_personal_avator = 2131624209;
    public static final int image_personal_avator_lock = 2131624289;
    public static final int images = 2131624581;
    public static final int imageview = 2131624604;
    public static final int img_arrow = 2131624575;
    public static final int img_arrow_expand_selsected_points = 2131624274;
    public static final int img_arrow_expand_selsected_stu = 2131624278;
    public static final int img_avatar = 2131624562;
    public static final int img_clear_assess_description = 2131624037;
    public static final int img_clear_assess_name = 2131624031;
    public static final int img_del = 2131624563;
    public static final int img_spinner = 2131624459;
    public static final int img_user_sex = 2131624389;
    public static final int imv_barcode = 2131624216;
    public static final int include = 2131624127;
    public static final int include_status_image = 2131624543;
    public static final int indicator = 2131624181;
    public static final int info = 2131624621;
    public static final int isSynchronize = 2131624359;
    /**
     * item is 2131624076, then itemName_left, itemName_text and itemName_right take 77, 78 and 79
     * in the last digits, and itemScore with its left, text and right take 80 to 83; itemSave sits
     * below at 2131624075.
     */
    public static final int item = 2131624076;
    public static final int itemName_left = 2131624077;
    public static final int itemName_right = 2131624079;
    public static final int itemName_text = 2131624078;
    public static final int itemSave = 2131624075;
    public static final int itemScore = 2131624080;
    public static final int itemScore_left = 2131624081;
    public static final int itemScore_right = 2131624083;
    public static final int itemScore_text = 2131624082;
    public static final int item_grida_image = 2131624557;
    public static final int item_placeholder = 2131624084;
    public static final int item_record_layout = 2131624086;
    public static final int item_touch_helper_previous_elevation = 2131623941;
    public static final int itemvalue = 2131624589;
    public static final int iv = 2131624534;
    /**
     * iv_1 (2131624578) and iv_2 (2131624579) are adjacent, but iv, ivec and iv_Identity are
     * separate fields with their own values.
     */
    public static final int iv_1 = 2131624578;
    public static final int iv_2 = 2131624579;
    public static final int iv_Identity = 2131624532;
    public static final int iv_avatar = 2131624531;
    public static final int iv_call_icon = 2131624688;
    public static final int iv_comment_bottom = 2131624546;
    public static final int iv_delete_image = 2131624556;
    public static final int iv_emoticons_checked = 2131624154;
    public static final int iv_emoticons_normal = 2131624153;
    public static final int iv_expression = 2131624645;
    public static final int iv_handsfree = 2131624419;
    public static final int iv_handsfree_txt = 2131624420;
    public static final int iv_icon = 2131624221;
    public static final int iv_image = 2131624555;
    public static final int iv_jobtype = 2131624597;
    public static final int iv_like_bottom = 2131624549;
    public static final int iv_mute = 2131624417;
    public static final int iv_mute_txt = 2131624418;
    public static final int iv_neterror = 2131624447;
    public static final int iv_new_contact = 2131624125;
    public static final int iv_null = 2131624226;
    public static final int iv_parent = 2131624572;
    public static final int iv_password = 2131624307;
    public static final int iv_sendPicture = 2131624680;
    public static final int iv_share_bottom = 2131624552;
    public static final int iv_splash = 2131624351;
    public static final int iv_switch_block_groupmsg = 2131624248;
    public static final int iv_switch_unblock_groupmsg = 2131624249;
    public static final int iv_unread_voice = 2131624691;
    public static final int iv_userhead = 2131624653;
    public static final int iv_username = 2131624304;
    public static final int iv_voice = 2131624689;
    public static final int ivec = 2131624588;
    public static final int leader_patrol_analysis = 2131624286;
    public static final int leader_patrol_class = 2131624569;
    public static final int leader_patrol_classroom = 2131624570;
    public static final int leader_patrol_drom = 2131624568;
    public static final int leader_patrol_entry = 2131624287;
    public static final int leader_patrol_record_title = 2131624281;
    public static final int leader_patrol_student = 2131624567;
    public static final int leader_patrol_window = 2131624285;
    public static final int left_btn = 2131624297;
    public static final int line = 2131624339;
    /**
     * line1 is 2131624616 and line3 is 2131624619, but line2 is 2131624727, so line1 + 1
     * (2131624617) is the value of time, not line2.
     */
    public static final int line1 = 2131624616;
    public static final int line2 = 2131624727;
    public static final int line3 = 2131624619;
    public static final int line_commen = 2131624544;
    public static final int line_contact = 2131624592;
    public static final int line_content = 2131624495;
    public static final int line_move = 2131624300;
    public static final int line_qq = 2131624609;
    public static final int line_weixin = 2131624606;
    public static final int line_wxcircle = 2131624608;
    public static final int linearLayout = 2131624387;
    public static final int linearLayout2 = 2131624357;
    /**
     * list (2131624140), listview (2131624225), list_item (2131623983) and list_item_layout
     * (2131624637) are separate ids. list belongs to this class and is not the framework constant
     * android.R.id.list; the qualifier used at the call site decides which one applies.
     */
    public static final int list = 2131624140;
    public static final int listMode = 2131623948;
    public static final int list_assess_record = 2131624366;
    public static final int list_assessment_management = 2131624371;
    public static final int list_contact_search_result = 2131624046;
    public static final int list_item = 2131623983;
    public static final int list_item_layout = 2131624637;
    public static final int list_leader_record = 2131624284;
    public static final int listapprover = 2131624133;
    public static final int listview = 2131624225;
    public static final int ll = 2131624753;
    public static final int ll_approve_container = 2131624658;
    public static final int ll_black_list = 2131624205;
    public static final int ll_bottom_container = 2131624415;
    public static final int ll_bottom_control = 2131624600;
    public static final int ll_btn_container = 2131624160;
    public static final int ll_btns = 2131624406;
    public static final int ll_chatcontent = 2131624675;
    public static final int ll_click_area = 2131624682;
    public static final int ll_coming_call = 2131624422;
    public static final int ll_comment_bottom = 2131624545;
    public static final int ll_container = 2131624663;
    public static final int ll_delete_bottom = 2131624551;
    public static final int ll_dot = 2131624577;
    public static final int ll_face_container = 2131624158;
    public static final int ll_file_container = 2131624669;
    public static final int ll_group = 2131624648;
    public static final int ll_layout = 2131624677;
    public static final int ll_like_bottom = 2131624548;
    public static final int ll_loading = 2131624493;
    public static final int ll_location = 2131624695;
    public static final int ll_open_invite = 2131624326;
    public static final int ll_remind_container = 2131624654;
    public static final int ll_student_assess = 2131624356;
    public static final int ll_surface_baseline = 2131624414;
    public static final int ll_top_container = 2131624407;
    public static final int ll_user = 2131624178;
    public static final int ll_voice_control = 2131624416;
    /**
     * Loading-named ids are spread widely: loading 2131624254, loading_layout 2131624348,
     * ll_loading 2131624493, tv_loaing 2131624494, loading_bar 2131624590, loading_image
     * 2131624602 and loadingImageView 2131624719. Code that shows or hides a loading area must
     * pick the one the layout uses.
     */
    public static final int loading = 2131624254;
    public static final int loadingImageView = 2131624719;
    public static final int loadingTextView = 2131624720;
    public static final int loading_bar = 2131624590;
    public static final int loading_image = 2131624602;
    public static final int loading_layout = 2131624348;
    public static final int loading_text = 2131624591;
    public static final int local_surface = 2131624413;
    public static final int lock_login = 2131624291;
    public static final int lock_pattern = 2131624292;
    public static final int login_check = 2131624309;
    public static final int lr_addview_listTree = 2131624275;
    public static final int lr_classess = 2131624270;
    public static final int lr_gridview = 2131624028;
    public static final int lr_select_stu_parent = 2131624279;
    public static final int lv_record = 2131624087;
    public static final int lv_save = 2131624119;
    public static final int lv_select = 2131624115;
    public static final int mVideoView = 2131624632;
    public static final int mainLayout = 2131624310;
    public static final int main_bottom = 2131624311;
    public static final int media_actions = 2131624614;
    public static final int message = 2131624640;
    public static final int message_title = 2131624101;
    public static final int mic_image = 2131624173;
    public static final int middle = 2131623965;
    public static final int mins = 2131624470;
    public static final int month = 2131624462;
    public static final int more = 2131624157;
    public static final int more_btn = 2131624596;
    public static final int msg_state = 2131624639;
    public static final int msg_status = 2131624692;
    public static final int multiply = 2131623958;
    public static final int mySignature = 2131624215;
    public static final int my_web = 2131624429;
    public static final int mysetGestureSettings = 2131624522;
    public static final int mysetIntegration = 2131624520;
    public static final int myset_back = 2131624123;
    /**
     * The myset_open_ and myset_close_ fields form pairs where close is open plus one: infonotifi
     * 2131624183 and 2131624184, voice 186 and 187, shock 190 and 191, narrator 194 and 195,
     * gesturePassword 197 and 198, admingroupleave 203 and 204. Toggle code must still name both
     * fields, because changing one literal would not move its partner.
     */
    public static final int myset_close_admingroupleave = 2131624204;
    public static final int myset_close_gesturePassword = 2131624198;
    public static final int myset_close_infonotifi = 2131624184;
    public static final int myset_close_narrator = 2131624195;
    public static final int myset_close_shock = 2131624191;
    public static final int myset_close_voice = 2131624187;
    public static final int myset_close_wakeup = 2131624201;
    public static final int myset_name = 2131624518;
    public static final int myset_open_admingroupleave = 2131624203;
    public static final int myset_open_gesturePassword = 2131624197;
    public static final int myset_open_infonotifi = 2131624183;
    public static final int myset_open_narrator = 2131624194;
    public static final int myset_open_shock = 2131624190;
    public static final int myset_open_voice = 2131624186;
    public static final int myset_personinfolayout = 2131624515;
    public static final int myset_shock_view = 2131624192;
    public static final int myset_userType = 2131624519;
    public static final int myset_voice_view = 2131624188;
    /**
     * myset_wakeup (2131624200) and myset_close_wakeup (2131624201) form a pair like the
     * open/close ones, but there is no myset_open_wakeup; rl_wakeup at 2131624199 is a separate
     * field.
     */
    public static final int myset_wakeup = 2131624200;
    public static final int mysetexit = 2131624528;
    public static final int mysetexitlayout = 2131624527;
    public static final int mysetphoto = 2131624516;
    public static final int mysetting = 2131624521;
    public static final int mysetversion = 2131624524;
    public static final int mysetversionlayout = 2131624523;
    public static final int name = 2131624138;
    public static final int nick_name = 2131624180;
    public static final int nickname_layout = 2131624210;
    public static final int never = 2131623969;
    public static final int none = 2131623953;
    public static final int normal = 2131623949;
    public static final int notice_dat = 2131624506;
    public static final int opposite_surface = 2131624405;
    /**
     * page0 is 2131624755 and page1 is 2131624756, but page2 is 2131624754, below both. Mapping a
     * pager position p to page0 + p works for 0 and 1 but gives 2131624757 for 2, which is no
     * field here; an array {page0, page1, page2} indexed by position gives the right ids.
     */
    public static final int page0 = 2131624755;
    public static final int page1 = 2131624756;
    public static final int page2 = 2131624754;
    public static final int parent = 2131624059;
    public static final int parentPanel = 2131623988;
    public static final int parent_left = 2131624060;
    public static final int parent_num = 2131624574;
    public static final int parent_right = 2131624062;
    public static final int parent_rl = 2131624571;
    public static final int parent_text = 2131624061;
    public static final int parent_textview = 2131624573;
    public static final int password = 2131624308;
    public static final int pb_load_local = 2131624347;
    public static final int pb_load_more = 2131624170;
    public static final int pb_sending = 2131624652;
    public static final int percentage = 2131624681;
    public static final int personal_info_avatorlayout = 2131624208;
    public static final int portrait = 2131624593;
    public static final int progressBar = 2131624234;
    public static final int progress_bar = 2131624496;
    public static final int progress_circular = 2131623942;
    public static final int progress_horizontal = 2131623943;
    public static final int progress_view = 2131624560;
    public static final int query = 2131624702;
    public static final int radio = 2131624002;
    public static final int rb_comments = 2131624709;
    public static final int rb_contact = 2131624490;
    public static final int rb_group = 2131624491;
    public static final int rb_likes = 2131624710;
    public static final int rb_select = 2131624435;
    public static final int recor_class = 2131624445;
    public static final int recor_name = 2131624444;
    public static final int recor_score = 2131624630;
    public static final int recor_sync = 2131624631;
    public static final int recorder_start = 2131624634;
    public static final int recorder_stop = 2131624635;
    public static final int recording_container = 2131624172;
    public static final int recording_hint = 2131624174;
    public static final int relativeLayout = 2131624122;
    public static final int relativeLayout2 = 2131624262;
    public static final int relativeLayout_null = 2131624489;
    public static final int remove = 2131624765;
    public static final int represent_hierarchy_layout = 2131624054;
    public static final int resetlock = 2131624294;
    /**
     * rev_approve_title is 2131624659 and rev_approve_content1, content2 and content3 follow at
     * 660, 661 and 662; rev_notice_title starts a separate group at 2131624664.
     */
    public static final int rev_approve_content1 = 2131624660;
    public static final int rev_approve_content2 = 2131624661;
    public static final int rev_approve_content3 = 2131624662;
    public static final int rev_approve_title = 2131624659;
    public static final int rev_notice_attachment = 2131624665;
    public static final int rev_notice_content = 2131624666;
    public static final int rev_notice_publish_date = 2131624667;
    public static final int rev_notice_title = 2131624664;
    public static final int rev_remind_attachment = 2131624656;
    public static final int rev_remind_content = 2131624657;
    public static final int rev_remind_title = 2131624655;
    public static final int rg_status_detail = 2131624708;
    public static final int right_btn = 2131624298;
    public static final int rl_add_assess_item = 2131624430;
    public static final int rl_all_notices = 2131624651;
    public static final int rl_assessTarget_type = 2131624025;
    public static final int rl_blacklist = 2131624250;
    public static final int rl_body = 2131624353;
    public static final int rl_bottom = 2131624147;
    public static final int rl_change_group_name = 2131624241;
    public static final int rl_classroom_assess_record = 2131624048;
    public static final int rl_content = 2131624538;
    public static final int rl_course = 2131624265;
    public static final int rl_coursename = 2131624394;
    public static final int rl_error_item = 2131624369;
    public static final int rl_group = 2131624636;
    public static final int rl_group_desc = 2131624244;
    public static final int rl_group_id = 2131624238;
    public static final int rl_icon_name = 2131624220;
    public static final int rl_list = 2131624492;
    public static final int rl_login = 2131624302;
    public static final int rl_node_parent = 2131624586;
    public static final int rl_parent_class = 2131624268;
    public static final int rl_password = 2131624306;
    public static final int rl_picture = 2131624696;
    public static final int rl_publush_dynamic = 2131624223;
    public static final int rl_search = 2131624704;
    public static final int rl_searched_group = 2131624334;
    public static final int rl_selectKnowPointed_parent = 2131624272;
    public static final int rl_setMiUiFloat = 2131624206;
    public static final int rl_stu_expand_menu = 2131624277;
    public static final int rl_switch_admingroupleave = 2131624202;
    public static final int rl_switch_block_groupmsg = 2131624247;
    /**
     * Each rl_switch_ row id sits just below the open/close pair it precedes:
     * rl_switch_notification 2131624182 before the infonotifi pair, rl_switch_sound 185 before
     * voice, rl_switch_vibrate 189 before shock, rl_switch_speaker 193 before narrator,
     * rl_switch_gesturePassword 196 and rl_switch_admingroupleave 202. The row names and the pair
     * names differ, so nothing can derive one from the other.
     */
    public static final int rl_switch_gesturePassword = 2131624196;
    public static final int rl_switch_notification = 2131624182;
    public static final int rl_switch_sound = 2131624185;
    public static final int rl_switch_speaker = 2131624193;
    public static final int rl_switch_vibrate = 2131624189;
    public static final int rl_title_bar = 2131624331;
    public static final int rl_type = 2131624340;
    public static final int rl_username = 2131624303;
    public static final int rl_wakeup = 2131624199;
    public static final int root_layout = 2131624144;
    public static final int root_view = 2131624299;
    public static final int row_contact_rl = 2131624641;
    public static final int row_rec_location = 2131624673;
    public static final int row_recv_pic = 2131624679;
    public static final int rv_assess_activty = 2131624437;
    public static final int schedule = 2131624343;
    public static final int scheduleView = 2131624344;
    public static final int screen = 2131623959;
    public static final int scrollIndicatorDown = 2131623996;
    public static final int scrollIndicatorUp = 2131623993;
    public static final int scrollView = 2131623994;
    public static final int sealayout = 2131624455;
    /**
     * search (2131624043), search_button (2131624013), btn_search (2131624319), student_search
     * (2131624113) and tv_student_search (2131624114) are distinct ids, so a search handler must
     * name the exact field its layout uses.
     */
    public static final int search = 2131624043;
    public static final int search_ClassSchedule = 2131624511;
    public static final int search_JobManagement = 2131624510;
    public static final int search_MonitoringEvaluation_dot = 2131624513;
    public static final int search_OnlineExercises = 2131624503;
    public static final int search_OnlineWork = 2131624502;
    public static final int search_Task = 2131624514;
    public static final int search_approve = 2131624507;
    public static final int search_badge = 2131624012;
    /**
     * search_bar through search_voice_btn take 2131624011 to 2131624021, but submit_area holds
     * 2131624019 between search_close_btn (18) and search_go_btn (20), so iterating that numeric
     * range would also hit a field without the search_ prefix.
     */
    public static final int search_bar = 2131624011;
    public static final int search_bar_view = 2131624131;
    public static final int search_button = 2131624013;
    public static final int search_clear = 2131624703;
    public static final int search_close_btn = 2131624018;
    public static final int search_data_reporting = 2131624500;
    public static final int search_data_reporting_dot = 2131624501;
    public static final int search_dynamic = 2131624504;
    public static final int search_edit_frame = 2131624014;
    public static final int search_go_btn = 2131624020;
    public static final int search_knowledge_check = 2131624512;
    public static final int search_mag_icon = 2131624015;
    public static final int search_notice = 2131624505;
    public static final int search_plate = 2131624016;
    public static final int search_src_text = 2131624017;
    public static final int search_students_assess_management = 2131624509;
    public static final int search_swipe_layout = 2131624499;
    public static final int search_voice_btn = 2131624021;
    public static final int seat_assess = 2131624099;
    public static final int seat_cancel = 2131624456;
    public static final int seat_left = 2131624093;
    public static final int seat_right = 2131624095;
    public static final int seat_submit = 2131624457;
    public static final int seat_text = 2131624094;
    public static final int seatcolumn = 2131624096;
    public static final int seatlayout = 2131624092;
    public static final int seatraw = 2131624098;
    public static final int seatviewcont = 2131624097;
    public static final int second_item = 2131624439;
    public static final int second_textview = 2131624566;
    public static final int second_view = 2131624712;
    public static final int select_dialog_listview = 2131624022;
    public static final int set = 2131624464;
    public static final int setting_app_versionname = 2131624526;
    public static final int share_tv = 2131624536;
    public static final int shortcut = 2131624001;
    public static final int showCustom = 2131623954;
    public static final int showHome = 2131623955;
    public static final int showTitle = 2131623956;
    public static final int sidebar = 2131624121;
    public static final int signature = 2131624642;
    public static final int sixth_item = 2131624442;
    public static final int smContentView = 2131623944;
    public static final int smMenuView = 2131623945;
    public static final int sml = 2131624580;
    public static final int spacer = 2131623987;
    public static final int spinner_text = 2131624458;
    public static final int splash_root = 2131624350;
    public static final int split_action_bar = 2131623946;
    public static final int src_atop = 2131623960;
    public static final int src_in = 2131623961;
    public static final int src_over = 2131623962;
    public static final int src_pic = 2131624177;
    public static final int startBtn = 2131624537;
    public static final int starttime = 2131624360;
    public static final int status_bar_latest_event_content = 2131624613;
    public static final int status_detail_controlbar = 2131624355;
    public static final int status_detail_tab = 2131624354;
    public static final int student_class = 2131624434;
    public static final int student_finish = 2131624103;
    public static final int student_grand_left = 2131624106;
    public static final int student_grand_right = 2131624108;
    public static final int student_grand_text = 2131624107;
    public static final int student_item_layout = 2131624433;
    public static final int student_list_layout = 2131624071;
    public static final int student_name = 2131624112;
    public static final int student_parent_left = 2131624109;
    public static final int student_parent_right = 2131624111;
    public static final int student_parent_text = 2131624110;
    public static final int student_scrollView = 2131624104;
    public static final int student_search = 2131624113;
    public static final int student_selected_dorm = 2131624118;
    public static final int student_selected_group = 2131624117;
    public static final int student_selected_list = 2131624073;
    public static final int student_selected_pinyin = 2131624116;
    public static final int students_assess_record_title = 2131624364;
    public static final int students_assessment_management = 2131624367;
    public static final int submit_area = 2131624019;
    public static final int surfaceview = 2131624700;
    public static final int sv_addassess = 2131624024;
    public static final int swing_card = 2131624427;
    public static final int swip_assess_record = 2131624365;
    public static final int swip_assessment_management = 2131624370;
    public static final int swip_leader_record = 2131624283;
    public static final int swip_search_reault = 2131624045;
    public static final int swipeMenuExpandableListView = 2131624715;
    public static final int swipe_layout = 2131624529;
    public static final int switch_btn = 2131624633;
    public static final int tabMode = 2131623950;
    public static final int text = 2131624620;
    public static final int text2 = 2131624618;
    public static final int textSpacerNoButtons = 2131623995;
    /**
     * textView (2131624349) and textview (2131624605) differ only in case. The numbered ones run
     * textView2 to textView9 with no textView1, and their values are unordered: textView9 is
     * 2131624026, textView4 2131624217 and textView5 2131624721.
     */
    public static final int textView = 2131624349;
    public static final int textView2 = 2131624260;
    public static final int textView3 = 2131624698;
    public static final int textView4 = 2131624217;
    public static final int textView5 = 2131624721;
    public static final int textView6 = 2131624469;
    public static final int textView7 = 2131624214;
    public static final int textView8 = 2131624525;
    public static final int textView9 = 2131624026;
    public static final int text_page = 2131624751;
    public static final int text_personal_nickname = 2131624211;
    public static final int text_personal_sex = 2131624212;
    public static final int textview = 2131624605;
    public static final int third_item = 2131624440;
    public static final int third_view = 2131624713;
    public static final int time = 2131624617;
    public static final int time_line = 2131624467;
    public static final int time_type = 2131624594;
    public static final int timestamp = 2131624650;
    /**
     * title holds 2131623985; tv_title (2131624228), tvTitle (2131624676), bar_title (2131624697),
     * message_title (2131624101) and Dlg_Title (2131624626) are separate ids, and tv_title and
     * tvTitle differ only by an underscore and case.
     */
    public static final int title = 2131623985;
    public static final int title_item_assess = 2131624074;
    public static final int title_target_assess = 2131624052;
    public static final int title_template = 2131623990;
    public static final int titlelayout = 2131624280;
    public static final int top = 2131623975;
    public static final int topLayout = 2131624425;
    public static final int topPanel = 2131623989;
    /**
     * top_add_menu is 2131624722; each menu entry is followed by its _txt id one above it:
     * find_saoyisao 723 and 724, find_friends 725 and 726, make_group_talk 728 and 729, add_app
     * 730 and 731. line2 holds 727 between them, so adding 2 to an entry id does not reliably
     * reach the next entry.
     */
    public static final int top_add_menu = 2131624722;
    public static final int top_add_menu_add_app = 2131624730;
    public static final int top_add_menu_add_app_txt = 2131624731;
    public static final int top_add_menu_find_friends = 2131624725;
    public static final int top_add_menu_find_friends_txt = 2131624726;
    public static final int top_add_menu_find_saoyisao = 2131624723;
    public static final int top_add_menu_find_saoyisao_txt = 2131624724;
    public static final int top_add_menu_make_group_talk = 2131624728;
    public static final int top_add_menu_make_group_talk_txt = 2131624729;
    public static final int top_bar = 2131624137;
    public static final int top_bar_add_jobManage = 2131624124;
    public static final int top_bar_add_menu = 2131624102;
    public static final int triangle = 2131623972;
    public static final int tvNickname_lock = 2131624290;
    public static final int tvTitle = 2131624676;
    public static final int tv_ack = 2131624693;
    public static final int tv_admin = 2131624256;
    public static final int tv_call_monitor = 2131624412;
    public static final int tv_call_state = 2131624408;
    public static final int tv_calling_duration = 2131624426;
    public static final int tv_caption = 2131624541;
    public static final int tv_chatcontent = 2131624678;
    public static final int tv_childname = 2131624629;
    public static final int tv_classess = 2131624269;
    public static final int tv_comment_bottom = 2131624547;
    public static final int tv_connect_errormsg = 2131624448;
    public static final int tv_contact_details = 2131624332;
    public static final int tv_content = 2131624561;
    public static final int tv_courses = 2131624267;
    public static final int tv_data = 2131624540;
    public static final int tv_delivered = 2131624694;
    public static final int tv_file_name = 2131624670;
    public static final int tv_file_size = 2131624671;
    public static final int tv_file_state = 2131624672;
    public static final int tv_groupName = 2131624649;
    public static final int tv_group_desc = 2131624245;
    public static final int tv_group_desc_value = 2131624246;
    public static final int tv_group_id = 2131624239;
    public static final int tv_group_id_value = 2131624240;
    /**
     * tv_group_name (2131624242), tvgroup_name (2131624243) and tv_groupName (2131624649) are
     * three fields whose names differ only in underscores and case; group_name (2131624236) is a
     * fourth. Each exact spelling gives a different id.
     */
    public static final int tv_group_name = 2131624242;
    public static final int tv_introduction = 2131624257;
    public static final int tv_is_p2p = 2131624410;
    public static final int tv_length = 2131624690;
    public static final int tv_like_bottom = 2131624550;
    public static final int tv_loadall = 2131624599;
    public static final int tv_loaing = 2131624494;
    public static final int tv_location = 2131624674;
    public static final int tv_name = 2131624222;
    public static final int tv_nick = 2131624411;
    public static final int tv_nick_title = 2131624390;
    public static final int tv_nickname_description = 2131624330;
    public static final int tv_number = 2131624428;
    public static final int tv_path = 2131624128;
    public static final int tv_pull_to_refresh = 2131624714;
    public static final int tv_retweeted_content = 2131624542;
    public static final int tv_search_result = 2131624044;
    public static final int tv_select_knowledge_title = 2131624273;
    public static final int tv_select_stu_title = 2131624276;
    public static final int tv_share_bottom = 2131624553;
    public static final int tv_student_search = 2131624114;
    public static final int tv_subhead = 2131624539;
    public static final int tv_text = 2131624431;
    public static final int tv_tip = 2131624072;
    public static final int tv_tips = 2131624230;
    public static final int tv_title = 2131624228;
    public static final int tv_type = 2131624341;
    public static final int tv_userid = 2131624668;
    public static final int tv_version = 2131624218;
    public static final int tvgroup_name = 2131624243;
    /**
     * The umeng_update_ fields mirror the plain update_ fields name for name with separate values:
     * umeng_update_frame is 2131624742 while update_frame is 2131624378, and umeng_update_id_ok is
     * 2131624747 while update_id_ok is 2131624383. Code handling an update dialog must use the set
     * that matches the layout it inflated.
     */
    public static final int umeng_common_icon_view = 2131624732;
    public static final int umeng_common_notification = 2131624736;
    public static final int umeng_common_notification_controller = 2131624733;
    public static final int umeng_common_progress_bar = 2131624739;
    public static final int umeng_common_progress_text = 2131624738;
    public static final int umeng_common_rich_notification_cancel = 2131624735;
    public static final int umeng_common_rich_notification_continue = 2131624734;
    public static final int umeng_common_title = 2131624737;
    public static final int umeng_socialize_shareboard_image = 2131624740;
    public static final int umeng_socialize_shareboard_pltform_name = 2131624741;
    public static final int umeng_update_content = 2131624745;
    public static final int umeng_update_frame = 2131624742;
    public static final int umeng_update_id_cancel = 2131624748;
    public static final int umeng_update_id_check = 2131624746;
    public static final int umeng_update_id_close = 2131624744;
    public static final int umeng_update_id_ignore = 2131624749;
    public static final int umeng_update_id_ok = 2131624747;
    public static final int umeng_update_wifi_indicator = 2131624743;
    public static final int underline = 2131623973;
    public static final int unread_address_number = 2131624317;
    public static final int unread_msg_number = 2131624314;
    public static final int unread_search_number = 2131624050;
    public static final int up = 2131623947;
    public static final int update_blacklist = 2131624760;
    public static final int update_contacts = 2131624759;
    public static final int update_content = 2131624381;
    public static final int update_data_student = 2131624374;
    public static final int update_data_title = 2131624373;
    public static final int update_data_view = 2131624376;
    public static final int update_frame = 2131624378;
    public static final int update_groups = 2131624761;
    /**
     * update_id_cancel, update_id_check, update_id_close, update_id_ignore and update_id_ok hold
     * 2131624384, 2131624382, 2131624380, 2131624385 and 2131624383, so their numeric order does
     * not follow the listing.
     */
    public static final int update_id_cancel = 2131624384;
    public static final int update_id_check = 2131624382;
    public static final int update_id_close = 2131624380;
    public static final int update_id_ignore = 2131624385;
    public static final int update_id_ok = 2131624383;
    public static final int update_layout = 2131624473;
    public static final int update_wifi_indicator = 2131624379;
    public static final int updatedialogscrollview = 2131624479;
    public static final int updatedialogview1 = 2131624475;
    public static final int updatedilogbottom = 2131624476;
    public static final int upload_activityId = 2131624362;
    public static final int useLogo = 2131623957;
    public static final int user_coursename = 2131624395;
    public static final int user_coursename_info = 2131624396;
    public static final int user_head_avatar = 2131624386;
    public static final int user_info_add_friend = 2131624404;
    public static final int user_info_make_video_call = 2131624403;
    public static final int user_info_make_voice_call = 2131624402;
    public static final int user_info_send_message = 2131624401;
    public static final int user_mobile = 2131624397;
    public static final int user_mobile_info = 2131624398;
    /**
     * user_nickname (2131624388), nick_name (2131624180), tv_nick (2131624411), tvNickname_lock
     * (2131624290), et_input_nickname (2131624328) and text_personal_nickname (2131624211) are all
     * separate ids.
     */
    public static final int user_nickname = 2131624388;
    public static final int user_reject = 2131624646;
    public static final int user_signature = 2131624399;
    public static final int user_signature_info = 2131624400;
    public static final int user_state = 2131624647;
    public static final int user_userType = 2131624392;
    public static final int user_userType_info = 2131624393;
    public static final int user_username = 2131624391;
    /**
     * username (2131624305), user_username (2131624391), iv_username (2131624304) and rl_username
     * (2131624303) are separate; the three near 2131624303 to 2131624305 are adjacent but should
     * still be read by name.
     */
    public static final int username = 2131624305;
    public static final int vPager = 2131624159;
    public static final int video_data_area = 2131624451;
    public static final int video_icon = 2131624450;
    /**
     * With a static import of this class's members, the name view refers to this field,
     * 2131624224, but any local variable or parameter named view in the importing code hides it,
     * so the same word can mean an int id in one method and a View in another.
     */
    public static final int view = 2131624224;
    public static final int viewfinderview = 2131624701;
    public static final int viewflipper = 2131624576;
    /**
     * vPager (2131624159), viewpager (2131624752) and web_image_viewpager (2131624750) are
     * distinct ids for pager-named views.
     */
    public static final int viewpager = 2131624752;
    /**
     * Reflective access such as R$id.class.getField with this exact name and then getInt(null)
     * returns 2131624624; a renamed field makes that call throw NoSuchFieldException at run time,
     * whereas direct references fail at compile time instead.
     */
    public static final int vp_contentAcoesMusculares_SequenciaExercicios = 2131624624;
    public static final int web_image_viewpager = 2131624750;
    public static final int withText = 2131623970;
    public static final int wrap_common_grideView = 2131624460;
    public static final int wrap_content = 2131623971;
    public static final int wv_btn_poblish = 2131624372;
    /**
     * year through mins hold a run from 2131624461 to 2131624470 that mixes names: month 462, day
     * 463, set 464, cancel 465, date_line 466, time_line 467, hour 468, textView6 469 and mins
     * 470, so hour and mins are not adjacent.
     */
    public static final int year = 2131624461;

    /**
     * Building an instance gives nothing new, since every field is static and R$id.btn_send yields
     * 2131624156 either way; the class is final, so the constructor also cannot serve a subclass.
     */
    public R$id() {
    }
}
