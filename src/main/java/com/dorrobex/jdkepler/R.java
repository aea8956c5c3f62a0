package com.dorrobex.jdkepler;

public final class R {
	public static final class attr {
		public static final int font = 2130771983;
		public static final int fontProviderAuthority = 2130771976;
		public static final int fontProviderCerts = 2130771979;
		public static final int fontProviderFetchStrategy = 2130771980;
		public static final int fontProviderFetchTimeout = 2130771981;
		public static final int fontProviderPackage = 2130771977;
		public static final int fontProviderQuery = 2130771978;
		public static final int fontStyle = 2130771982;
		public static final int fontWeight = 2130771984;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2131230720;
	}
	public static final class color {
		public static final int notification_action_color_filter = 2131427328;
		public static final int notification_icon_bg_color = 2131427339;
		public static final int notification_material_background_media_default_color = 2131427340;
		public static final int primary_text_default_material_dark = 2131427341;
		public static final int ripple_material_light = 2131427342;
		public static final int secondary_text_default_material_dark = 2131427343;
		public static final int secondary_text_default_material_light = 2131427344;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131361804;
		public static final int compat_button_inset_vertical_material = 2131361805;
		public static final int compat_button_padding_horizontal_material = 2131361806;
		public static final int compat_button_padding_vertical_material = 2131361807;
		public static final int compat_control_corner_material = 2131361808;
		public static final int notification_action_icon_size = 2131361809;
		public static final int notification_action_text_size = 2131361810;
		public static final int notification_big_circle_margin = 2131361811;
		public static final int notification_content_margin_start = 2131361793;
		public static final int notification_large_icon_height = 2131361812;
		public static final int notification_large_icon_width = 2131361813;
		public static final int notification_main_column_padding_top = 2131361794;
		public static final int notification_media_narrow_margin = 2131361795;
		public static final int notification_right_icon_size = 2131361814;
		public static final int notification_right_side_padding_top = 2131361792;
		public static final int notification_small_icon_background_padding = 2131361815;
		public static final int notification_small_icon_size_as_large = 2131361816;
		public static final int notification_subtext_size = 2131361817;
		public static final int notification_top_pad = 2131361818;
		public static final int notification_top_pad_large_text = 2131361819;
	}
	public static final class drawable {
		public static final int notification_action_background=2130837540;
		public static final int notification_bg=2130837541;
		public static final int notification_bg_low=2130837542;
		public static final int notification_bg_low_normal=2130837543;
		public static final int notification_bg_low_pressed=2130837544;
		public static final int notification_bg_normal=2130837545;
		public static final int notification_bg_normal_pressed=2130837546;
		public static final int notification_icon_background=2130837547;
		public static final int notification_tile_bg=2130837548;
		public static final int notify_panel_notification_icon_bg=2130837549;
		
		public static final int notification_template_icon_bg=2130837605;
		
		public static final int notification_template_icon_low_bg=2130837606;
	}
	public static final class id {
		public static final int action0=2131493054;
		public static final int actions=2131493068;
		public static final int action_container=2131493051;
		public static final int action_divider=2131493058;
		public static final int action_image=2131493052;
		public static final int action_text=2131493053;
		public static final int async=2131492919;
		public static final int blocking=2131492920;
		public static final int cancel_action=2131493055;
		public static final int chronometer=2131493063;
		public static final int end_padder=2131493070;
		public static final int forever=2131492921;
		public static final int icon=2131493065;
		public static final int icon_group=2131493069;
		public static final int info=2131493064;
		public static final int italic=2131492922;
		public static final int line1=2131492888;
		public static final int line3=2131492889;
		public static final int media_actions=2131493057;
		public static final int normal=2131492923;
		public static final int notification_background=2131493066;
		public static final int notification_main_column=2131493060;
		public static final int notification_main_column_container=2131493059;
		public static final int right_icon=2131493067;
		public static final int right_side=2131493061;
		public static final int status_bar_latest_event_content=2131493056;
		public static final int text=2131492898;
		public static final int text2=2131492899;
		public static final int time=2131493062;
		public static final int title=2131492900;
	}
	public static final class integer {
		public static final int cancel_button_image_alpha=2131558400;
		public static final int status_bar_notification_info_maxnum=2131558401;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification=2131296257;
		public static final int TextAppearance_Compat_Notification_Info=2131296258;
		public static final int TextAppearance_Compat_Notification_Info_Media=2131296259;
		public static final int TextAppearance_Compat_Notification_Line2=2131296272;
		public static final int TextAppearance_Compat_Notification_Line2_Media=2131296273;
		public static final int TextAppearance_Compat_Notification_Media=2131296260;
		public static final int TextAppearance_Compat_Notification_Time=2131296261;
		public static final int TextAppearance_Compat_Notification_Time_Media=2131296262;
		public static final int TextAppearance_Compat_Notification_Title=2131296263;
		public static final int TextAppearance_Compat_Notification_Title_Media=2131296264;
		public static final int Widget_Compat_NotificationActionContainer=2131296265;
		public static final int Widget_Compat_NotificationActionText=2131296266;
	}
	public static final class styleable {
		public static final int[] FontFamily = {
			2130771976, 2130771977, 2130771978, 2130771979, 2130771980,
			2130771981
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 3;
		public static final int FontFamily_fontProviderFetchStrategy = 4;
		public static final int FontFamily_fontProviderFetchTimeout = 5;
		public static final int FontFamily_fontProviderPackage = 1;
		public static final int FontFamily_fontProviderQuery = 2;
		public static final int[] FontFamilyFont = {
			2130771982, 2130771983, 2130771984
		};
		public static final int FontFamilyFont_font = 1;
		public static final int FontFamilyFont_fontStyle = 0;
		public static final int FontFamilyFont_fontWeight = 2;
	}
	public static final class string {
		public static final int status_bar_notification_info_overflow = 2131099648;
		public static final int app_name = 2131099649;
	}
	public static final class layout {
		public static final int notification_action = 2130903082;
		public static final int notification_action_tombstone = 2130903083;
		public static final int notification_media_action = 2130903084;
		public static final int notification_media_cancel_action = 2130903085;
		public static final int notification_template_big_media = 2130903086;
		public static final int notification_template_big_media_custom = 2130903087;
		public static final int notification_template_big_media_narrow = 2130903088;
		public static final int notification_template_big_media_narrow_custom = 2130903089;
		public static final int notification_template_custom_big = 2130903090;
		public static final int notification_template_icon_group = 2130903091;
		public static final int notification_template_lines_media = 2130903092;
		public static final int notification_template_media = 2130903093;
		public static final int notification_template_media_custom = 2130903094;
		public static final int notification_template_part_chronometer = 2130903095;
		public static final int notification_template_part_time = 2130903096;
	}
}
