package com.velnenor.janus.app;

public final class R {
  private R() {
  }

  public static final class color {
    public static int splash_background = 2131035048;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_splash_logo = 2131165341;

    private drawable() {
    }
  }

  public static final class font {
    public static int merriweather = 2131230720;

    public static int merriweather_bold = 2131230721;

    public static int merriweather_bold_italic = 2131230722;

    public static int merriweather_italic = 2131230723;

    public static int merriweather_regular = 2131230724;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_background = 2131623937;

    public static int ic_launcher_foreground = 2131623938;

    public static int ic_launcher_monochrome = 2131623939;

    private mipmap() {
    }
  }

  public static final class string {
    public static int action_undo = 2131755035;

    public static int app_name = 2131755039;

    public static int auto_detect_language_name = 2131755041;

    public static int available_in_languages = 2131755042;

    public static int available_translations = 2131755043;

    public static int button_cancel = 2131755049;

    public static int content_description_bookmark = 2131755063;

    public static int content_description_bookmark_source = 2131755064;

    public static int content_description_clear = 2131755065;

    public static int content_description_copy = 2131755066;

    public static int content_description_copy_source = 2131755067;

    public static int content_description_error = 2131755068;

    public static int content_description_favorite = 2131755069;

    public static int content_description_open_source = 2131755070;

    public static int content_description_open_wikipedia = 2131755071;

    public static int content_description_search = 2131755072;

    public static int content_description_swap_languages = 2131755073;

    public static int disambiguation_message = 2131755076;

    public static int disambiguation_title = 2131755077;

    public static int empty_state_bridge = 2131755079;

    public static int empty_state_initial = 2131755080;

    public static int empty_state_initial_1 = 2131755081;

    public static int empty_state_initial_2 = 2131755082;

    public static int empty_state_initial_3 = 2131755083;

    public static int empty_state_initial_4 = 2131755084;

    public static int empty_state_initial_5 = 2131755085;

    public static int empty_state_no_results_message = 2131755086;

    public static int empty_state_no_results_title = 2131755087;

    public static int empty_state_scholar = 2131755088;

    public static int error_detection_failed_message = 2131755090;

    public static int error_detection_failed_title = 2131755091;

    public static int error_langlinks_not_found = 2131755093;

    public static int error_network_message = 2131755094;

    public static int error_network_title = 2131755095;

    public static int error_not_found_message = 2131755096;

    public static int error_not_found_title = 2131755097;

    public static int error_page_not_found = 2131755098;

    public static int error_rate_limit_message = 2131755099;

    public static int error_rate_limit_title = 2131755100;

    public static int error_safety_title = 2131755101;

    public static int error_safety_violation = 2131755102;

    public static int error_server_message = 2131755103;

    public static int error_server_title = 2131755104;

    public static int error_unknown = 2131755105;

    public static int error_unknown_title = 2131755106;

    public static int history_group_today = 2131755111;

    public static int history_group_yesterday = 2131755112;

    public static int language_picker_title = 2131755117;

    public static int language_selector_all_languages = 2131755118;

    public static int language_selector_recent = 2131755119;

    public static int loading_languages = 2131755120;

    public static int loading_state_bridge = 2131755121;

    public static int loading_state_detecting = 2131755122;

    public static int loading_state_detecting_1 = 2131755123;

    public static int loading_state_detecting_2 = 2131755124;

    public static int loading_state_detecting_3 = 2131755125;

    public static int loading_state_detecting_4 = 2131755126;

    public static int loading_state_detecting_5 = 2131755127;

    public static int loading_state_detecting_bridge = 2131755128;

    public static int loading_state_detecting_scholar = 2131755129;

    public static int loading_state_initial = 2131755130;

    public static int loading_state_initial_1 = 2131755131;

    public static int loading_state_initial_2 = 2131755132;

    public static int loading_state_initial_3 = 2131755133;

    public static int loading_state_initial_4 = 2131755134;

    public static int loading_state_initial_5 = 2131755135;

    public static int loading_state_scholar = 2131755136;

    public static int loading_translation_for_item = 2131755137;

    public static int no_history_results = 2131755312;

    public static int no_translations_available = 2131755313;

    public static int process_text_activity_title = 2131755320;

    public static int search_history_label = 2131755323;

    public static int search_input_label = 2131755324;

    public static int search_instruction_bridge = 2131755325;

    public static int search_instruction_initial = 2131755326;

    public static int search_instruction_initial_1 = 2131755327;

    public static int search_instruction_initial_2 = 2131755328;

    public static int search_instruction_initial_3 = 2131755329;

    public static int search_instruction_initial_4 = 2131755330;

    public static int search_instruction_initial_5 = 2131755331;

    public static int search_instruction_scholar = 2131755332;

    public static int search_results_untranslated_section = 2131755334;

    public static int tab_bookmarks = 2131755348;

    public static int tab_history = 2131755349;

    public static int tab_translate = 2131755350;

    public static int translating_loading_message = 2131755354;

    public static int translation_not_available = 2131755355;

    public static int translation_removed = 2131755356;

    public static int translation_source_from = 2131755357;

    public static int translation_target_in = 2131755358;

    public static int under_construction = 2131755359;

    private string() {
    }
  }

  public static final class style {
    public static int TextAppearance_Janus_HeadlineLarge = 2131821060;

    public static int TextAppearance_Janus_HeadlineMedium = 2131821061;

    public static int TextAppearance_Janus_HeadlineSmall = 2131821062;

    public static int TextAppearance_Janus_TitleLarge = 2131821063;

    public static int TextAppearance_Janus_TitleMedium = 2131821064;

    public static int TextAppearance_Janus_TitleSmall = 2131821065;

    public static int Theme_Janus = 2131821180;

    public static int Theme_Janus_Starting = 2131821181;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {
    }
  }
}
