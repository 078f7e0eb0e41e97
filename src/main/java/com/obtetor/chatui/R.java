package com.obtetor.chatui;

public final class R {
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131427329;

        public static final int abc_config_activityShortDur = 2131427330;

        public static final int abc_max_action_buttons = 2131427328;

        public static final int cancel_button_image_alpha = 2131427331;

        public static final int default_circle_indicator_orientation = 2131427332;

        public static final int default_title_indicator_footer_indicator_style = 2131427333;

        public static final int default_title_indicator_line_position = 2131427334;

        public static final int default_underline_indicator_fade_delay = 2131427335;

        public static final int default_underline_indicator_fade_length = 2131427336;

        public static final int status_bar_notification_info_maxnum = 2131427337;

    }
    public static final class layout {
        /**
         * 标题
         */
        public static final int abc_action_bar_title_item = 0x7f030000;

        /**
         * 向上容器
         */
        public static final int abc_action_bar_up_container = 2130903041;

        /**
         * 视图列表导航布局
         */
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;

        /**
         * 菜单项布局
         */
        public static final int abc_action_menu_item_layout = 2130903043;

        public static final int abc_action_menu_layout = 2130903044;

        public static final int abc_action_mode_bar = 2130903045;

        public static final int abc_action_mode_close_item_material = 2130903046;

        public static final int abc_activity_chooser_view = 2130903047;

        public static final int abc_activity_chooser_view_list_item = 2130903048;

        /**
         * 警告对话框按钮栏材质
         */
        public static final int abc_alert_dialog_button_bar_material = 2130903049;

        /**
         * 警告对话框料
         */
        public static final int abc_alert_dialog_material = 2130903050;

        /**
         * 对话框标题材料
         */
        public static final int abc_dialog_title_material = 2130903051;

        /**
         * 扩展菜单
         */
        public static final int abc_expanded_menu_layout = 2130903052;

        /**
         * 列表菜单项复选框
         */
        public static final int abc_list_menu_item_checkbox = 2130903053;

        /**
         * 列表菜单项图标
         */
        public static final int abc_list_menu_item_icon = 2130903054;

        /**
         * 列表菜单项
         */
        public static final int abc_list_menu_item_layout = 2130903055;

        /**
         * 列表菜单项
         */
        public static final int abc_list_menu_item_radio = 2130903056;

        /**
         * 弹出菜单项
         */
        public static final int abc_popup_menu_item_layout = 2130903057;

        /**
         * 包括屏幕内容
         */
        public static final int abc_screen_content_include = 2130903058;

        /**
         * 画面简单
         */
        public static final int abc_screen_simple = 2130903059;

        /**
         * 画面简单覆盖动作模式
         */
        public static final int abc_screen_simple_overlay_action_mode = 2130903060;

        /**
         * 画面工具栏
         */
        public static final int abc_screen_toolbar = 2130903061;

        /**
         * 搜索下拉项图标2line
         */
        public static final int abc_search_dropdown_item_icons_2line = 2130903062;

        /**
         * 搜索视图
         */
        public static final int abc_search_view = 2130903063;

        /**
         * 选择对话框材质
         */
        public static final int abc_select_dialog_material = 2130903064;

        /**
         * 添加评
         */
        public static final int activity_add_assess = 2130903065;

        /**
         * 添加联系
         */
        public static final int activity_add_contact = 2130903066;

        /**
         * 添加学生评估目标
         */
        public static final int activity_add_student_assess_target = 2130903067;

        /**
         * 添加学生评估目标选择学生
         */
        public static final int activity_add_student_assess_target_student_selected = 2130903068;

        /**
         * 审批
         */
        public static final int activity_approve = 2130903069;

        /**
         * 审批列表
         */
        public static final int activity_approver_list = 2130903070;

        /**
         * 附件预览
         */
        public static final int activity_attachment_preview = 2130903071;

        /**
         * 百度地图
         */
        public static final int activity_baidumap = 2130903072;

        /**
         * 黑名单
         */
        public static final int activity_black_list = 2130903073;

        /**
         * 更改密码
         */
        public static final int activity_change_passwrod_layout = 2130903074;

        /**
         * 聊天
         */
        public static final int activity_chat = 2130903075;

        /**
         * 选择视频
         */
        public static final int activity_choosevideoactivity = 2130903076;

        /**
         * 图片剪辑
         */
        public static final int activity_clip_picture = 2130903077;

        /**
         * 联系搜索结果
         */
        public static final int activity_contact_searchresult = 2130903078;

        /**
         * 对话设置
         */
        public static final int activity_conversation_myset = 2130903079;

        /**
         * 对话peson信息
         */
        public static final int activity_conversation_peson_info = 2130903080;

        /**
         * 诊断
         */
        public static final int activity_diagnose = 2130903081;

        /**
         * 动态
         */
        public static final int activity_dynamic = 2130903082;

        /**
         * 编辑
         */
        public static final int activity_edit = 2130903083;

        /**
         * 编辑朋友的理由
         */
        public static final int activity_edit_friend_reason = 2130903084;

        /**
         * Group_blacklist
         */
        public static final int activity_group_blacklist = 2130903085;

        /**
         * 组详细
         */
        public static final int activity_group_details = 2130903086;

        /**
         * 组捡接触
         */
        public static final int activity_group_pick_contacts = 2130903087;

        /**
         * 组simle详细
         */
        public static final int activity_group_simle_details = 2130903088;

        /**
         * 附件形象
         */
        public static final int activity_image_attach = 2130903089;

        /**
         * Info_Editing
         */
        public static final int activity_info_edit = 2130903090;

        /**
         * 知识检查
         */
        public static final int activity_knowledge_check = 2130903091;

        /**
         * Leader_tour_record
         */
        public static final int activity_leader_patrol_record = 2130903092;

        /**
         * 锁定
         */
        public static final int activity_lock = 2130903093;

        /**
         * 锁_设置
         */
        public static final int activity_lock_setup = 2130903094;

        /**
         * 登录
         */
        public static final int activity_login = 2130903095;

        /**
         * 主要活动
         */
        public static final int activity_main = 2130903096;

        public static final int activity_new_friends_msg = 2130903097;

        public static final int activity_new_group = 2130903098;

        /**
         * 活动_空
         */
        public static final int activity_null = 2130903099;

        /**
         * 离线推
         */
        public static final int activity_offline_push = 2130903100;

        public static final int activity_pick_contact_no_checkbox = 2130903101;

        /**
         * 公共组
         */
        public static final int activity_public_groups = 2130903102;

        /**
         * 公共群组搜索
         */
        public static final int activity_public_groups_search = 2130903103;

        /**
         * 发布动态活动
         */
        public static final int activity_publish_dynamic_activity = 2130903104;

        /**
         * 时间表
         */
        public static final int activity_schedule = 2130903105;

        /**
         * 选择图片
         */
        public static final int activity_select_picture = 2130903106;

        /**
         * 显示大的形象
         */
        public static final int activity_show_big_image = 2130903107;

        /**
         * 显示文件
         */
        public static final int activity_show_file = 2130903108;

        /**
         * 初始化
         */
        public static final int activity_splash = 2130903109;

        /**
         * 状态详细
         */
        public static final int activity_status_detail = 2130903110;

        /**
         * 学生评估
         */
        public static final int activity_student_assess = 2130903111;

        /**
         * 学生评估记录
         */
        public static final int activity_student_assess_record = 2130903112;

        /**
         * 学生评估管理
         */
        public static final int activity_students_assessment_management = 2130903113;

        /**
         * 滑动
         */
        public static final int activity_swipe_webview = 2130903114;

        /**
         * 更新数据管理
         */
        public static final int activity_update_data_manage = 2130903115;

        /**
         * 升级对话框
         */
        public static final int activity_update_dialog = 2130903116;

        /**
         * 用户信息
         */
        public static final int activity_user_info = 2130903117;

        /**
         * 视频通话
         */
        public static final int activity_video_call = 2130903118;

        /**
         * 语音通话
         */
        public static final int activity_voice_call = 2130903119;

        /**
         * 的WebView
         */
        public static final int activity_web_view = 2130903120;

        /**
         * 添加评估选择模板项
         */
        public static final int add_assess_select_template_item = 2130903121;

        /**
         * 添加学生项目
         */
        public static final int add_student_item = 2130903122;

        /**
         * 对话框
         */
        public static final int alert_dialog = 2130903123;

        /**
         * 警报sexselection
         */
        public static final int alert_sexselection = 2130903124;

        /**
         * 评估活动的布局
         */
        public static final int assess_activity_layout = 2130903125;

        /**
         * 评估记录项
         */
        public static final int assess_record_item = 2130903126;

        /**
         * 评估目标项目
         */
        public static final int assess_target_item = 2130903127;

        /**
         * 聊天NeterrorItem
         */
        public static final int chat_neterror_item = 2130903128;

        /**
         * 选择griditem
         */
        public static final int choose_griditem = 2130903129;

        /**
         * 普通返回按钮
         */
        public static final int commom_back_btn = 0x7f03005a;

        /**
         * 通用spinner
         */
        public static final int common_spinner = 2130903131;

        /**
         * 通用spinner的项目
         */
        public static final int common_spinner_item = 2130903132;

        /**
         * 通用包装gridview
         */
        public static final int common_wrap_gridview = 2130903133;

        /**
         * ContactFLayout
         */
        public static final int contactflayout = 2130903134;

        /**
         * 用于图像上下文菜单
         */
        public static final int context_menu_for_image = 2130903135;

        /**
         * 为位置上下文菜单
         */
        public static final int context_menu_for_location = 2130903136;

        /**
         * 上下文菜单布告
         */
        public static final int context_menu_for_notices = 2130903137;

        /**
         * 为Text_Context_Menu
         */
        public static final int context_menu_for_text = 2130903138;

        /**
         * Video_Context_Menu
         */
        public static final int context_menu_for_video = 2130903139;

        /**
         * 为voice_Context_Menu
         */
        public static final int context_menu_for_voice = 2130903140;

        /**
         * Datapick
         */
        public static final int datapick = 2130903141;

        /**
         * 日期和时间
         */
        public static final int dateandtime = 2130903142;

        /**
         * Delete_Dialog
         */
        public static final int delete_dialog = 2130903143;

        /**
         * Dialog_Update
         */
        public static final int dialog_update = 2130903144;

        public static final int emptinglayout = 2130903145;

        /**
         * ExpandListView
         */
        public static final int expand_listview = 2130903146;

        /**
         * ExpandcontactFLayout
         */
        public static final int expandcontactflayout = 2130903147;

        /**
         * Expression_gridview
         */
        public static final int expression_gridview = 2130903148;

        /**
         * Fragment_ChatRoom
         */
        public static final int fragment_chatroom = 2130903149;

        /**
         * Fragment_Contact_List
         */
        public static final int fragment_contact_list = 2130903150;

        /**
         * Fragment_Conversation_History
         */
        public static final int fragment_conversation_history = 2130903151;

        /**
         * Fragment_Conversation_Search
         */
        public static final int fragment_conversation_search = 2130903152;

        /**
         * Fragment_Conversation_Settings
         */
        public static final int fragment_conversation_settings = 2130903153;

        /**
         * EmojiconS
         */
        public static final int fragment_emojicon = 2130903154;

        /**
         * 组
         */
        public static final int fragment_groups = 2130903155;

        /**
         * Fragment_Robots
         */
        public static final int fragment_robots = 2130903156;

        /**
         * 网格
         */
        public static final int grid = 2130903157;

        /**
         * Grid_Item_Picture
         */
        public static final int grid_item_picture = 2130903158;

         /**
         * GridlistItem
         */
        public static final int gridlist_item = 2130903159;

        /**
         * Gridviewitem
         */
        public static final int gridviewitem = 2130903160;

        /**
         * GroupFLayout
         */
        public static final int groupflayout = 2130903161;

        /**
         * Guide_view01
         */
        public static final int guide_view01 = 2130903162;

        /**
         * Guide_view05
         */
        public static final int guide_view05 = 2130903163;

        /**
         * Guide_view06
         */
        public static final int guide_view06 = 2130903164;

        /**
         * Image_Grid_Fragment
         */
        public static final int image_grid_fragment = 2130903165;

        /**
         * 包括Avatar
         */
        public static final int include_avatar = 2130903166;

        /**
         * 包括RetweetedStatus
         */
        public static final int include_retweeted_status = 2130903167;

        /**
         * 包括status_controlbar
         */
        public static final int include_status_controlbar = 2130903168;

        /**
         * 包括status_image
         */
        public static final int include_status_image = 2130903169;

        /**
         * Item_Grid_Image
         */
        public static final int item_grid_image = 2130903170;

        /**
         * Item_Published_Grida
         */
        public static final int item_published_grida = 2130903171;

        /**
         * Item_Simple_Menu
         */
        public static final int item_simple_menu = 2130903172;

        /**
         * Item_View_Load_More
         */
        public static final int item_view_load_more = 2130903173;

        /**
         * 知识项布局
         */
        public static final int knowledge_item_layout = 2130903174;

        /**
         * 知识列表项
         */
        public static final int knowledge_list_item = 2130903175;

        /**
         * 知识树
         */
        public static final int knowledge_tree = 2130903176;

        public static final int layout_children = 2130903177;

        public static final int layout_leader = 2130903178;

        /**
         * LeaderPatrol
         */
        public static final int layout_leaderpatrol = 2130903179;

        public static final int layout_parent = 2130903180;

        /**
         * Layout_ ForSelsectStudent
         */
        public static final int layout_parent_for_selsectstu = 2130903181;

        /**
         * Lead_page
         */
        public static final int lead_pages = 2130903182;

        /**
         * 领袖页眉布局
         */
        public static final int leader_header_layout = 2130903183;

        public static final int leader_record_item = 2130903184;

        /**
         * ViewPager
         */
        public static final int linha_acoesmusculares_viewpager = 2130903185;

        /**
         * ListDir项目
         */
        public static final int list_dir_item = 2130903186;

        /**
         * 列表项
         */
        public static final int list_item = 2130903187;

        /**
         * Listview_footer_view
         */
        public static final int listview_footer_view = 2130903188;

        /**
         * Listview_Items
         */
        public static final int listview_item = 2130903189;

        public static final int loadinglayout = 2130903190;

        /**
         * Logout_Actionsheet
         */
        public static final int logout_actionsheet = 2130903191;

        /**
         * 主botton_tab
         */
        public static final int main_botton_tab = 2130903192;

        /**
         * 主要开始
         */
        public static final int main_init_view = 2130903193;

        /**
         * Medium
         */
        public static final int medium = 2130903194;

        /**
         * Notification_Media_Action
         */
        public static final int notification_media_action = 2130903195;

        /**
         * Notification_Media_Cancel_Action
         */
        public static final int notification_media_cancel_action = 2130903196;

        /**
         * 通知_template_big_Media
         */
        public static final int notification_template_big_media = 2130903197;

        /**
         * 通知_template_big_Media_Narrow
         */
        public static final int notification_template_big_media_narrow = 2130903198;

        /**
         * 通知_template_lines
         */
        public static final int notification_template_lines = 2130903199;

        /**
         * 通知_template_media
         */
        public static final int notification_template_media = 2130903200;

        /**
         * 通知_template_Part_Chronometer
         */
        public static final int notification_template_part_chronometer = 2130903201;

        /**
         * 通知_template_part_time
         */
        public static final int notification_template_part_time = 2130903202;

        /**
         * 弹出
         */
        public static final int popup = 2130903203;

        /**
         * 提示对话框
         */
        public static final int prompt_dialog = 2130903204;

        public static final int record_item = 2130903205;

        /**
         *   录音机
         */
        public static final int recorder_activity = 2130903206;

        /**
         *   Row_Add_Group
         */
        public static final int row_add_group = 2130903207;

        public static final int row_chat_history = 2130903208;

        /**
         *   Row_Contact
         */
        public static final int row_contact = 2130903209;

        /**
         *   Row_Contact与检查
         */
        public static final int row_contact_with_checkbox = 2130903210;

        /**
         *   Row_Expression
         */
        public static final int row_expression = 2130903211;

        /**
         *   组行
         */
        public static final int row_group = 2130903212;

        /**
         *   Row_InviteMsg
         */
        public static final int row_invite_msg = 2130903213;

        public static final int row_received_all_notice = 2130903214;

        /**
         *   Row_Received的文件
         */
        public static final int row_received_file = 2130903215;

        /**
         *   Row_Received的位置
         */
        public static final int row_received_location = 2130903216;

        /**
         *   Row_Received菜单
         */
        public static final int row_received_menu = 2130903217;

        /**
         *   行收
         */
        public static final int row_received_message = 2130903218;

        /**
         *   Row_Received图片
         */
        public static final int row_received_picture = 2130903219;

        /**
         *   Row_Received视频
         */
        public static final int row_received_video = 2130903220;

        /**
         *   Row_Received的视频通话
         */
        public static final int row_received_video_call = 2130903221;

        public static final int row_received_voice = 2130903222;

        /**
         *   Row_Received的语音
         */
        public static final int row_received_voice_call = 2130903223;

        /**
         *   Row_Robots
         */
        public static final int row_robots = 2130903224;

        /**
         *   Row_Sent文件
         */
        public static final int row_sent_file = 2130903225;

        /**
         *   Row_Sent的位置
         */
        public static final int row_sent_location = 2130903226;

        /**
         *   行发送
         */
        public static final int row_sent_message = 2130903227;

        /**
         *   Row_Sent图片
         */
        public static final int row_sent_picture = 2130903228;

        /**
         *   Row_Sent视频
         */
        public static final int row_sent_video = 2130903229;

        /**
         *   Row_Sent的视频通话
         */
        public static final int row_sent_video_call = 2130903230;

        public static final int row_sent_voice = 2130903231;

        /**
         *   Row_Sent的语音通话
         */
        public static final int row_sent_voice_call = 2130903232;

        /**
         *   ScanBar代码
         */
        public static final int scan_bar_code = 2130903233;

        /**
         *   搜索栏
         */
        public static final int search_bar = 2130903234;

        /**
         *   SearchBarWithPadding
         */
        public static final int search_bar_with_padding = 2130903235;

        /**
         *   搜索网格项目
         */
        public static final int search_grid_item = 2130903236;

        /**
         *   搜索无数据空
         */
        public static final int search_no_data_empty = 2130903237;

        /**
         *   select_dialog_item_material
         */
        public static final int select_dialog_item_material = 2130903238;

        /**
         *   select_dialog_multichoice_material
         */
        public static final int select_dialog_multichoice_material = 2130903239;

        /**
         *   select_dialog_singlechoice_material
         */
        public static final int select_dialog_singlechoice_material = 2130903240;

        /**
         *   ShowVideoActivity
         */
        public static final int showvideo_activity = 2130903241;

        /**
         *   singnalGridItem
         */
        public static final int singnal_grid_item = 2130903242;

        /**
         *   singnalSelectDeptItem
         */
        public static final int singnal_select_dept_item = 2130903243;

        /**
         *   状态detailTab
         */
        public static final int status_detail_tab = 2130903244;

        /**
         * 支持simple_spinner_dropdown_item
         */
        public static final int support_simple_spinner_dropdown_item = 2130903245;

        /**
         * swipelistviewItem
         */
        public static final int swipelistview_item = 2130903246;

        /**
         * swipemenu_expandablelistview
         */
        public static final int swipemenu_expandablelistview = 2130903247;

        /**
         * TabFragmentlayout
         */
        public static final int tabfragmentlayout = 2130903248;

        /**
         * tb_munion_aditem
         */
        public static final int tb_munion_aditem = 2130903249;

        /**
         * theme_progressdialog
         */
        public static final int theme_progressdialog = 2130903250;

        /**
         * 时间选择
         */
        public static final int timepick = 2130903251;

        public static final int top_bar_addmenu = 2130903252;

        /**
         * umeng_common_download_notification
         */
        public static final int umeng_common_download_notification = 2130903253;

        /**
         * umeng_socialize_shareboard_item
         */
        public static final int umeng_socialize_shareboard_item = 2130903254;

        /**
         * 友盟更新对话框
         */
        public static final int umeng_update_dialog = 2130903255;

        /**
         * WebImageActivity
         */
        public static final int web_image_activity = 2130903256;

        /**
         * WebImageItem
         */
        public static final int web_image_item = 2130903257;

         /**
         * Welcomepage
         */
        public static final int welcomepage = 2130903258;

    }

    public static final class color {
        public static final int Class = 2131558400;

        public static final int abc_input_method_navigation_guard = 2131558401;

        /**
         * 颜色网址搜索
         */
        public static final int abc_search_url_text_normal  = 2131558402;

        /**
         * 颜色网址搜索
         */
        public static final int abc_search_url_text_pressed  = 2131558403;

        /**
         * 颜色网址搜索
         */
        public static final int abc_search_url_text_selected  = 2131558404;

        public static final int accent_material_dark = 2131558405;

        public static final int accent_material_light  = 2131558406;

        public static final int adapter_head  = 2131558407;

        /**
         * 添加评估背景页
         */
        public static final int add_assess_background_page  = 2131558408;

        /**
         * 添加评估文本颜色提示
         */
        public static final int add_assess_text_color_hint   = 2131558409;

        /**
         * 添加评估文本颜色
         */
        public static final int add_assess_text_color_main    = 2131558410;

        /**
         * 添加评估主题颜色
         */
        public static final int add_assess_theme_color_dark         = 2131558411;

        public static final int background_floating_material_dark = 2131558412;

        public static final int background_floating_material_light  = 2131558413;

        /**
         * 背景材料
         */
        public static final int background_material_dark  = 2131558414;

        /**
         * 背景材料
         */
        public static final int background_material_light  = 2131558415;

        public static final int black  = 2131558416;

        public static final int black_deep  = 2131558417;

        public static final int black_overlay  = 2131558418;

        public static final int blue  = 2131558419;

        public static final int bottom_bar_normal_bg  = 2131558420;

        public static final int bottom_text_color_normal  = 2131558421;

        /**
         * 明亮的禁用前景材料深
         */
        public static final int bright_foreground_disabled_material_dark  = 2131558422;

        /**
         * 明亮禁用的前景材料浅
         */
        public static final int bright_foreground_disabled_material_light  = 2131558423;

        public static final int bright_foreground_inverse_material_dark  = 2131558424;

        public static final int bright_foreground_inverse_material_light  = 2131558425;

        /**
         * 明亮的前景材质黑暗
         */
        public static final int bright_foreground_material_dark  = 2131558426;

        /**
         * 明亮的前景材质
         */
        public static final int bright_foreground_material_light  = 2131558427;

        public static final int brown_black  = 2131558428;

        public static final int btn_answer_normal  = 2131558429;

        public static final int btn_answer_pressed   = 2131558430;

        public static final int btn_blue_normal   = 2131558431;

        public static final int btn_blue_pressed     = 2131558432;

        public static final int btn_gray_normal = 2131558433;

        public static final int btn_gray_pressed     = 2131558434;

        public static final int btn_gray_pressed_status    = 2131558435;

        public static final int btn_green_noraml    = 2131558436;

        public static final int btn_green_pressed    = 2131558437;

        public static final int btn_login_normal   = 2131558438;

        public static final int btn_login_pressed    = 2131558439;

        public static final int btn_logout_normal    = 2131558440;

        public static final int btn_logout_pressed    = 2131558441;

        /**
         * 按钮按下绿色
         */
        public static final int btn_pressed_green_solid    = 2131558442;

        public static final int btn_register_normal    = 2131558443;

        public static final int btn_register_pressed    = 2131558444;

        public static final int btn_white_normal    = 2131558445;

        public static final int btn_white_pressed     = 2131558446;

        public static final int button_material_dark   = 2131558447;

        public static final int button_material_light    = 2131558448;

        public static final int colorCommentLayoutBg    = 2131558449;

        public static final int common_bg    = 2131558450;

        public static final int common_bottom_bar_normal_bg    = 2131558451;

        public static final int common_bottom_bar_selected_bg    = 2131558452;

        public static final int common_botton_bar_back     = 2131558453;

        public static final int common_botton_bar_blue    = 2131558454;

        public static final int common_botton_bar_blue_pressed  = 2131558455;

        public static final int common_botton_bar_orange    = 2131558456;

        /**
         * 颜色通用
         */
        public static final int common_color   = 2131558457;

        public static final int common_grey_bg     = 2131558458;

        public static final int common_line_bg  = 2131558459;

        /**
         * 常见的锁定警告提示
         */
        public static final int common_lockWrong_hint  = 2131558460;

        /**
         * 常见锁定背景
         */
        public static final int common_lock_bg   = 2131558461;

        /**
         * 通用锁设置标题
         */
        public static final int common_lockset_title    = 2131558462;

        public static final int common_personInfo_text_bg    = 2131558463;

        public static final int common_text_bg    = 2131558464;

        public static final int common_text_bg_2    = 2131558465;

        public static final int common_text_hint_bg    = 2131558466;

        public static final int common_title_text_bg    = 2131558467;

        public static final int common_top_bar_blue    = 2131558468;

        public static final int contact_add_bg    = 2131558469;

        public static final int contact_add_bg_selected    = 2131558470;

        public static final int dark  = 2131558471;

        /**
         * 颜色填充指示符默认环形
         */
        public static final int default_circle_indicator_fill_color    = 2131558472;

        /**
         * 默认页面颜色指示环形
         */
        public static final int default_circle_indicator_page_color    = 2131558473;

        public static final int default_circle_indicator_stroke_color    = 2131558474;

        /**
         * 颜色指示默认线选择
         */
        public static final int default_line_indicator_selected_color    = 2131558475;

        public static final int default_line_indicator_unselected_color    = 2131558476;

        /**
         * 颜色指示默认标题页脚
         */
        public static final int default_title_indicator_footer_color    = 2131558477;

        /**
         * 颜色指示默认标题所选
         */
        public static final int default_title_indicator_selected_color    = 2131558478;

        public static final int default_title_indicator_text_color   = 2131558479;

        public static final int default_underline_indicator_selected_color    = 2131558480;

        public static final int dim_foreground_disabled_material_dark   = 2131558481;

        public static final int dim_foreground_disabled_material_light   = 2131558482;

        /**
         * 调暗前景材料暗
         */
        public static final int dim_foreground_material_dark  = 2131558483;

        /**
         * 调暗前景材质
         */
        public static final int dim_foreground_material_light    = 2131558484;

        /**
         * 颜色列表的分隔线
         */
        public static final int divider_list    = 2131558485;

        /**
         * 动态的内容
         */
        public static final int dyBodyText    = 2131558486;

        /**
         * 动态的名字
         */
        public static final int dyName    = 2131558487;

        /**
         * 的错误项目
         */
        public static final int error_item_color    = 2131558488;

        public static final int foreground_dark    = 2131558489;

        public static final int foreground_material_dark    = 2131558490;

        public static final int foreground_material_light     = 2131558491;

        public static final int gps_text_blue_press     = 2131558492;

        /**
         * 灰色
         */
        public static final int gray  = 2131558493;

        /**
         * 灰色正常
         */
        public static final int gray_normal    = 2131558494;

        public static final int gray_pressed    = 2131558495;

        /**
         * 绿色
         */
        public static final int green  = 2131558496;

        /**
         * 灰色
         */
        public static final int grey  = 2131558497;

        public static final int grid_state_focused  = 2131558498;

        public static final int grid_state_pressed  = 2131558499;

        /**
         * griditemview
         */
        public static final int griditems_bg  = 2131558500;

        /**
         * 半透明色
         */
        public static final int half_tra  = 2131558501;

        /**
         *颜色文字突显材料暗
         */
        public static final int highlighted_text_material_dark  = 2131558502;

        /**
         * 颜色文字突显材料光
         */
        public static final int highlighted_text_material_light  = 2131558503;

        public static final int hint_foreground_material_dark  = 2131558504;

        public static final int hint_foreground_material_light   = 2131558505;

        public static final int light  = 2131558506;

        public static final int light_gray  = 2131558507;

        /**
         * 颜色分割线
         */
        public static final int line  = 2131558508;

        public static final int line_color_run   = 2131558509;

        public static final int line_color_run_high_speed   = 2131558510;

        public static final int line_color_run_slow_speed     = 2131558511;

        public static final int line_color_run_speed_1   = 2131558512;

        public static final int line_color_run_speed_11      = 2131558513;

        public static final int line_color_run_speed_13      = 2131558514;

        public static final int line_color_run_speed_15  = 2131558515;

        public static final int line_color_run_speed_17     = 2131558516;

        public static final int line_color_run_speed_19     = 2131558517;

        public static final int line_color_run_speed_20     = 2131558518;

        public static final int line_color_run_speed_3     = 2131558519;

        public static final int line_color_run_speed_5     = 2131558520;

        public static final int line_color_run_speed_7     = 2131558521;

        public static final int line_color_run_speed_9     = 2131558522;

        public static final int line_color_sport  = 2131558523;

        public static final int line_color_stride  = 2131558524;

        /**
         * 在材料设计中蓝灰色800
         */
        public static final int material_blue_grey_800   = 2131558525;

        /**
         * 在材料设计中蓝灰色900
         */
        public static final int material_blue_grey_900     = 2131558526;

        /**
         * 在材料设计中蓝灰色950
         */
        public static final int material_blue_grey_950     = 2131558527;

        public static final int material_deep_teal_200     = 2131558528;

        public static final int material_deep_teal_500     = 2131558529;

        public static final int material_grey_100     = 2131558530;

        public static final int material_grey_300     = 2131558531;

        public static final int material_grey_50     = 2131558532;

        public static final int material_grey_600     = 2131558533;

        public static final int material_grey_800  = 2131558534;

        /**
         * 在材料设计的灰色850。
         */
        public static final int material_grey_850     = 2131558535;

        public static final int material_grey_900     = 2131558536;

        public static final int move_text     = 2131558537;

        /**
         * 橙色
         */
        public static final int orange  = 2131558538;

        public static final int page_view_gap_bg     = 2131558539;

        public static final int primary_dark_material_dark     = 2131558540;

        public static final int primary_dark_material_light     = 2131558541;

        public static final int primary_material_dark     = 2131558542;

        public static final int primary_material_light     = 2131558543;

        public static final int primary_text_default_material_dark     = 2131558544;

        public static final int primary_text_default_material_light     = 2131558545;

        public static final int primary_text_disabled_material_dark     = 2131558546;

        public static final int primary_text_disabled_material_light     = 2131558547;

        /**
         * 进度条栏背景色浅
         */
        public static final int progress_background_light     = 2131558548;

        /**
         * 颜色为红色
         */
        public static final int red  = 2131558549;

        /**
         * 颜色波纹材料黑暗
         */
        public static final int ripple_material_dark     = 2131558550;

        /**
         * 颜色波纹材料光
         */
        public static final int ripple_material_light     = 2131558551;

        public static final int room  = 2131558552;

        public static final int secondary_text_default_material_dark     = 2131558553;

        public static final int secondary_text_default_material_light     = 2131558554;

        public static final int secondary_text_disabled_material_dark     = 2131558555;

        public static final int secondary_text_disabled_material_light     = 2131558556;

        public static final int select_group     = 2131558557;

        /**
         * 选择标题
         */
        public static final int select_title     = 2131558558;

        public static final int share_cancel     = 2131558559;

        public static final int stdent     = 2131558560;

        /**
         * 开关拇指禁用材料暗
         */
        public static final int switch_thumb_disabled_material_dark     = 2131558561;

        /**
         * 开关拇指禁用材料灯
         */
        public static final int switch_thumb_disabled_material_light     = 2131558562;

        public static final int switch_thumb_normal_material_dark     = 2131558563;

        public static final int switch_thumb_normal_material_light     = 2131558564;

        /**
         * tb_munion_item_force
         */
        public static final int tb_munion_item_force    = 2131558565;

        public static final int temp_immersion_color    = 2131558566;

        public static final int text_888    = 2131558567;

        public static final int top_bar_normal_bg    = 2131558568;

        public static final int top_bar_normal_bg_selected    = 2131558569;

        public static final int trans_black    = 2131558570;

        /**
         * 的友盟分享组颜色
         */
        public static final int umeng_socialize_color_group    = 2131558571;

        /**
         * 盟Socialize_Comments_BG
         */
        public static final int umeng_socialize_comments_bg    = 2131558572;

        public static final int umeng_socialize_divider    = 2131558573;

        public static final int umeng_socialize_edit_bg    = 2131558574;

        public static final int umeng_socialize_grid_divider_line    = 2131558575;

        /**
         * 友盟Socialize_List_Item_BG
         */
        public static final int umeng_socialize_list_item_bgcolor    = 2131558576;

        public static final int umeng_socialize_list_item_textcolor    = 2131558577;

        public static final int umeng_socialize_text_friends_list    = 2131558578;

        public static final int umeng_socialize_text_share_content    = 2131558579;

        public static final int umeng_socialize_text_time    = 2131558580;

        public static final int umeng_socialize_text_title    = 2131558581;

        public static final int umeng_socialize_text_ucenter    = 2131558582;

        public static final int umeng_socialize_ucenter_bg    = 2131558583;

        /**
         * 的voip界面文字颜色
         */
        public static final int voip_interface_text_color    = 2131558584;

        /**
         * 白色
         */
        public static final int white  = 2131558585;

        /**
         * 默认的背景窗口材料
         */
        public static final int window_background    = 2131558586;

        /**
         * 主按钮的文字颜色
         */
        public static final int main_botton_text_color    = 2131558597;

        /**
         * 开关拇指材料光
         */
        public static final int switch_thumb_material_light    = 2131558599;

        /**
         * 开关拇指材料暗
         */
        public static final int switch_thumb_material_dark  = 2131558598;


        public static final int txt_btn_assess_add    = 2131558600;

        public static final int abc_background_cache_hint_selector_material_dark   = 2131558587;
        public static final int abc_background_cache_hint_selector_material_light    = 2131558588;
        public static final int abc_color_highlight_material    = 2131558589;
        public static final int abc_primary_text_disable_only_material_dark     = 2131558590;
        public static final int abc_primary_text_disable_only_material_light     = 2131558591;
        public static final int abc_primary_text_material_dark     = 2131558592;
        public static final int abc_primary_text_material_light     = 2131558593;
        public static final int abc_search_url_text     = 2131558594;
        public static final int abc_secondary_text_material_dark     = 2131558595;
        public static final int abc_secondary_text_material_light     = 2131558596;

    }

    public static final class xml {
        public static final int menu_msg_text_color = 2131034112;
    }

    public static final class menu {
        public static final int context_contact_list = 2131689472;
        public static final int context_tab_contact = 2131689473;
        public static final int delete_contact = 2131689474;
        public static final int delete_message = 2131689475;
        public static final int main = 2131689476;
        public static final int menu_conversation_myset = 2131689477;
        public static final int menu_conversation_peson_info = 2131689478;
        public static final int menu_info_edit = 2131689479;
        public static final int remove_from_blacklist = 2131689480;
    }

    public static final class raw {
        public static final int beep = 2131099648;
        public static final int outgoing = 2131099649;
    }
}
