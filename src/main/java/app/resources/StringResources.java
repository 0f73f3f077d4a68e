/*
 * Gives each of several hundred fixed names an int value and holds nothing else: no methods, no
 * instance state and no logic. Callers read a field directly and pass the number on, so any text,
 * lookup or choice between related names happens outside this class. Each field is a static final
 * int set from a literal, which makes it a compile-time constant that the Java compiler copies
 * into every class that reads it. The listing runs in character-code order of the names, and every
 * value is larger than the one above it, so no two fields share a number.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so no instance is needed
 * to read a value. Because each value is a compile-time constant, callers hold their own copy of
 * the number. Editing a value here without recompiling those callers leaves them with the old one.
 * Constants like these can also serve as case labels in a switch, and since the values strictly
 * rise down the file, such a switch never meets two labels with the same number.
 */
public final class StringResources {
  /**
   * The twelve app_bar_title_ fields take the consecutive values 2131886108 through 2131886119.
   * They run in name order, so country_code_selection comes first and register_voice last, because
   * 'c' sorts before 'h', 'p' and 'r'.
   */
  public static final int app_bar_title_country_code_selection=2131886108;

  public static final int app_bar_title_home=2131886109;

  public static final int app_bar_title_home_premium=2131886110;

  public static final int app_bar_title_profile_about_me=2131886111;

  public static final int app_bar_title_profile_interests=2131886112;

  public static final int app_bar_title_register_avatar=2131886113;

  public static final int app_bar_title_register_birthday=2131886114;

  public static final int app_bar_title_register_gender=2131886115;

  public static final int app_bar_title_register_name=2131886116;

  public static final int app_bar_title_register_photos=2131886117;

  public static final int app_bar_title_register_sexual_orientation=2131886118;

  public static final int app_bar_title_register_voice=2131886119;

  /**
   * app_name sorts after every app_bar_title_ name because 'n' follows 'b'. Its value 2131886120
   * is followed here by 2131886124, so 2131886121 to 2131886123 belong to no field in this class.
   */
  public static final int app_name=2131886120;

  /**
   * The four btn_ fields run 2131886124 to 2131886127. btn_save comes before btn_send_message
   * because the third letter, 'a', sorts before 'e'.
   */
  public static final int btn_next=2131886124;

  public static final int btn_prev=2131886125;

  public static final int btn_save=2131886126;

  public static final int btn_send_message=2131886127;

  /**
   * The value 2131886128 is followed here by 2131886136. A reader that computes a neighbouring
   * constant by adding one would land on a number that no field in this class holds.
   */
  public static final int category_tag_weekly_event=2131886128;

  /**
   * Like every field here, this one holds only an int, and no text is stored in this class. The
   * next value, 2131886155, leaves a run of eighteen numbers unassigned in this class.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id=2131886136;

  /**
   * This field opens an unbroken run of content_description_ values from 2131886155 to 2131886456,
   * which is 302 consecutive numbers. Within the run the groups follow name order: icon_date, then
   * man_a_, man_c_, slo_icon, woman_a_, woman_b_ and woman_c_.
   */
  public static final int content_description_icon_date=2131886155;

  /**
   * The fifty man_a_ fields fill 2131886156 to 2131886205, but they follow string order of the
   * suffix, not numeric order. After man_a_1 (2131886156) come man_a_10 to man_a_19 (2131886157 to
   * 2131886166), and only then man_a_2 (2131886167). Adding a suffix number to a base value does
   * not give the right field.
   */
  public static final int content_description_man_a_1=2131886156;

  public static final int content_description_man_a_10=2131886157;

  public static final int content_description_man_a_11=2131886158;

  public static final int content_description_man_a_12=2131886159;

  public static final int content_description_man_a_13=2131886160;

  public static final int content_description_man_a_14=2131886161;

  public static final int content_description_man_a_15=2131886162;

  public static final int content_description_man_a_16=2131886163;

  public static final int content_description_man_a_17=2131886164;

  public static final int content_description_man_a_18=2131886165;

  public static final int content_description_man_a_19=2131886166;

  /**
   * Worked case: man_a_2 is 2131886167, eleven above man_a_1, because the ten two-digit suffixes
   * 10 to 19 sort between "1" and "2". In the same way, man_a_3 is 2131886178.
   */
  public static final int content_description_man_a_2=2131886167;

  public static final int content_description_man_a_20=2131886168;

  public static final int content_description_man_a_21=2131886169;

  public static final int content_description_man_a_22=2131886170;

  public static final int content_description_man_a_23=2131886171;

  public static final int content_description_man_a_24=2131886172;

  public static final int content_description_man_a_25=2131886173;

  public static final int content_description_man_a_26=2131886174;

  public static final int content_description_man_a_27=2131886175;

  public static final int content_description_man_a_28=2131886176;

  public static final int content_description_man_a_29=2131886177;

  /**
   * man_a_3 = 2131886178, which is man_a_2 plus eleven, for the same reason: suffixes 20 to 29
   * sort between "2" and "3".
   */
  public static final int content_description_man_a_3=2131886178;

  public static final int content_description_man_a_30=2131886179;

  public static final int content_description_man_a_31=2131886180;

  public static final int content_description_man_a_32=2131886181;

  public static final int content_description_man_a_33=2131886182;

  public static final int content_description_man_a_34=2131886183;

  public static final int content_description_man_a_35=2131886184;

  public static final int content_description_man_a_36=2131886185;

  public static final int content_description_man_a_37=2131886186;

  public static final int content_description_man_a_38=2131886187;

  public static final int content_description_man_a_39=2131886188;

  public static final int content_description_man_a_4=2131886189;

  public static final int content_description_man_a_40=2131886190;

  public static final int content_description_man_a_41=2131886191;

  public static final int content_description_man_a_42=2131886192;

  public static final int content_description_man_a_43=2131886193;

  public static final int content_description_man_a_44=2131886194;

  public static final int content_description_man_a_45=2131886195;

  public static final int content_description_man_a_46=2131886196;

  public static final int content_description_man_a_47=2131886197;

  public static final int content_description_man_a_48=2131886198;

  public static final int content_description_man_a_49=2131886199;

  /**
   * man_a_5 (2131886200) is followed by man_a_50 (2131886201) and then man_a_6. Within this group
   * only suffix 50 shares the "5" prefix, so the step here is one rather than eleven.
   */
  public static final int content_description_man_a_5=2131886200;

  public static final int content_description_man_a_50=2131886201;

  public static final int content_description_man_a_6=2131886202;

  public static final int content_description_man_a_7=2131886203;

  public static final int content_description_man_a_8=2131886204;

  /**
   * man_a_9 = 2131886205 closes the group. That is 2131886156 + 49, which confirms fifty
   * consecutive values for suffixes 1 to 50.
   */
  public static final int content_description_man_a_9=2131886205;

  /**
   * The man_c_ group has one hundred fields, 2131886206 to 2131886305, twice the size of each
   * other numbered group here. It uses the same string ordering of suffixes, which places a
   * three-digit suffix inside the run of the twos.
   */
  public static final int content_description_man_c_1=2131886206;

  public static final int content_description_man_c_10=2131886207;

  /**
   * man_c_100 sorts right after man_c_10, because "10" is a prefix of "100" and a shorter prefix
   * sorts first. That gives it 2131886208, between man_c_10 (2131886207) and man_c_11
   * (2131886209).
   */
  public static final int content_description_man_c_100=2131886208;

  public static final int content_description_man_c_11=2131886209;

  public static final int content_description_man_c_12=2131886210;

  public static final int content_description_man_c_13=2131886211;

  public static final int content_description_man_c_14=2131886212;

  public static final int content_description_man_c_15=2131886213;

  public static final int content_description_man_c_16=2131886214;

  public static final int content_description_man_c_17=2131886215;

  public static final int content_description_man_c_18=2131886216;

  public static final int content_description_man_c_19=2131886217;

  /**
   * man_c_2 = 2131886218, twelve above man_c_1 (2131886206), because eleven names sort between
   * them: 10, 100 and 11 to 19.
   */
  public static final int content_description_man_c_2=2131886218;

  public static final int content_description_man_c_20=2131886219;

  public static final int content_description_man_c_21=2131886220;

  public static final int content_description_man_c_22=2131886221;

  public static final int content_description_man_c_23=2131886222;

  public static final int content_description_man_c_24=2131886223;

  public static final int content_description_man_c_25=2131886224;

  public static final int content_description_man_c_26=2131886225;

  public static final int content_description_man_c_27=2131886226;

  public static final int content_description_man_c_28=2131886227;

  public static final int content_description_man_c_29=2131886228;

  public static final int content_description_man_c_3=2131886229;

  public static final int content_description_man_c_30=2131886230;

  public static final int content_description_man_c_31=2131886231;

  public static final int content_description_man_c_32=2131886232;

  public static final int content_description_man_c_33=2131886233;

  public static final int content_description_man_c_34=2131886234;

  public static final int content_description_man_c_35=2131886235;

  public static final int content_description_man_c_36=2131886236;

  public static final int content_description_man_c_37=2131886237;

  public static final int content_description_man_c_38=2131886238;

  public static final int content_description_man_c_39=2131886239;

  public static final int content_description_man_c_4=2131886240;

  public static final int content_description_man_c_40=2131886241;

  public static final int content_description_man_c_41=2131886242;

  public static final int content_description_man_c_42=2131886243;

  public static final int content_description_man_c_43=2131886244;

  public static final int content_description_man_c_44=2131886245;

  public static final int content_description_man_c_45=2131886246;

  public static final int content_description_man_c_46=2131886247;

  public static final int content_description_man_c_47=2131886248;

  public static final int content_description_man_c_48=2131886249;

  public static final int content_description_man_c_49=2131886250;

  public static final int content_description_man_c_5=2131886251;

  public static final int content_description_man_c_50=2131886252;

  public static final int content_description_man_c_51=2131886253;

  public static final int content_description_man_c_52=2131886254;

  public static final int content_description_man_c_53=2131886255;

  public static final int content_description_man_c_54=2131886256;

  public static final int content_description_man_c_55=2131886257;

  public static final int content_description_man_c_56=2131886258;

  public static final int content_description_man_c_57=2131886259;

  public static final int content_description_man_c_58=2131886260;

  public static final int content_description_man_c_59=2131886261;

  public static final int content_description_man_c_6=2131886262;

  public static final int content_description_man_c_60=2131886263;

  public static final int content_description_man_c_61=2131886264;

  public static final int content_description_man_c_62=2131886265;

  public static final int content_description_man_c_63=2131886266;

  public static final int content_description_man_c_64=2131886267;

  public static final int content_description_man_c_65=2131886268;

  public static final int content_description_man_c_66=2131886269;

  public static final int content_description_man_c_67=2131886270;

  public static final int content_description_man_c_68=2131886271;

  public static final int content_description_man_c_69=2131886272;

  public static final int content_description_man_c_7=2131886273;

  public static final int content_description_man_c_70=2131886274;

  public static final int content_description_man_c_71=2131886275;

  public static final int content_description_man_c_72=2131886276;

  public static final int content_description_man_c_73=2131886277;

  public static final int content_description_man_c_74=2131886278;

  public static final int content_description_man_c_75=2131886279;

  public static final int content_description_man_c_76=2131886280;

  public static final int content_description_man_c_77=2131886281;

  public static final int content_description_man_c_78=2131886282;

  public static final int content_description_man_c_79=2131886283;

  public static final int content_description_man_c_8=2131886284;

  public static final int content_description_man_c_80=2131886285;

  public static final int content_description_man_c_81=2131886286;

  public static final int content_description_man_c_82=2131886287;

  public static final int content_description_man_c_83=2131886288;

  public static final int content_description_man_c_84=2131886289;

  public static final int content_description_man_c_85=2131886290;

  public static final int content_description_man_c_86=2131886291;

  public static final int content_description_man_c_87=2131886292;

  public static final int content_description_man_c_88=2131886293;

  public static final int content_description_man_c_89=2131886294;

  public static final int content_description_man_c_9=2131886295;

  public static final int content_description_man_c_90=2131886296;

  public static final int content_description_man_c_91=2131886297;

  public static final int content_description_man_c_92=2131886298;

  public static final int content_description_man_c_93=2131886299;

  public static final int content_description_man_c_94=2131886300;

  public static final int content_description_man_c_95=2131886301;

  public static final int content_description_man_c_96=2131886302;

  public static final int content_description_man_c_97=2131886303;

  public static final int content_description_man_c_98=2131886304;

  /**
   * man_c_99 = 2131886305 ends the group at 2131886206 + 99, the hundredth consecutive value.
   */
  public static final int content_description_man_c_99=2131886305;

  /**
   * slo_icon falls between the man_ and woman_ groups because 's' sorts between 'm' and 'w' after
   * the shared content_description_ prefix. Its value is 2131886306, one past man_c_99.
   */
  public static final int content_description_slo_icon=2131886306;

  /**
   * woman_a_ repeats the man_a_ layout: fifty fields from 2131886307 to 2131886356, with suffixes
   * in string order. So woman_a_2 is 2131886318, eleven above woman_a_1.
   */
  public static final int content_description_woman_a_1=2131886307;

  public static final int content_description_woman_a_10=2131886308;

  public static final int content_description_woman_a_11=2131886309;

  public static final int content_description_woman_a_12=2131886310;

  public static final int content_description_woman_a_13=2131886311;

  public static final int content_description_woman_a_14=2131886312;

  public static final int content_description_woman_a_15=2131886313;

  public static final int content_description_woman_a_16=2131886314;

  public static final int content_description_woman_a_17=2131886315;

  public static final int content_description_woman_a_18=2131886316;

  public static final int content_description_woman_a_19=2131886317;

  public static final int content_description_woman_a_2=2131886318;

  public static final int content_description_woman_a_20=2131886319;

  public static final int content_description_woman_a_21=2131886320;

  public static final int content_description_woman_a_22=2131886321;

  public static final int content_description_woman_a_23=2131886322;

  public static final int content_description_woman_a_24=2131886323;

  public static final int content_description_woman_a_25=2131886324;

  public static final int content_description_woman_a_26=2131886325;

  public static final int content_description_woman_a_27=2131886326;

  public static final int content_description_woman_a_28=2131886327;

  public static final int content_description_woman_a_29=2131886328;

  public static final int content_description_woman_a_3=2131886329;

  public static final int content_description_woman_a_30=2131886330;

  public static final int content_description_woman_a_31=2131886331;

  public static final int content_description_woman_a_32=2131886332;

  public static final int content_description_woman_a_33=2131886333;

  public static final int content_description_woman_a_34=2131886334;

  public static final int content_description_woman_a_35=2131886335;

  public static final int content_description_woman_a_36=2131886336;

  public static final int content_description_woman_a_37=2131886337;

  public static final int content_description_woman_a_38=2131886338;

  public static final int content_description_woman_a_39=2131886339;

  public static final int content_description_woman_a_4=2131886340;

  public static final int content_description_woman_a_40=2131886341;

  public static final int content_description_woman_a_41=2131886342;

  public static final int content_description_woman_a_42=2131886343;

  public static final int content_description_woman_a_43=2131886344;

  public static final int content_description_woman_a_44=2131886345;

  public static final int content_description_woman_a_45=2131886346;

  public static final int content_description_woman_a_46=2131886347;

  public static final int content_description_woman_a_47=2131886348;

  public static final int content_description_woman_a_48=2131886349;

  public static final int content_description_woman_a_49=2131886350;

  public static final int content_description_woman_a_5=2131886351;

  public static final int content_description_woman_a_50=2131886352;

  public static final int content_description_woman_a_6=2131886353;

  public static final int content_description_woman_a_7=2131886354;

  public static final int content_description_woman_a_8=2131886355;

  public static final int content_description_woman_a_9=2131886356;

  /**
   * woman_b_ takes the next fifty values, 2131886357 to 2131886406, and is ordered by suffix
   * string. woman_b_1 is therefore exactly fifty above woman_a_1.
   */
  public static final int content_description_woman_b_1=2131886357;

  public static final int content_description_woman_b_10=2131886358;

  public static final int content_description_woman_b_11=2131886359;

  public static final int content_description_woman_b_12=2131886360;

  public static final int content_description_woman_b_13=2131886361;

  public static final int content_description_woman_b_14=2131886362;

  public static final int content_description_woman_b_15=2131886363;

  public static final int content_description_woman_b_16=2131886364;

  public static final int content_description_woman_b_17=2131886365;

  public static final int content_description_woman_b_18=2131886366;

  public static final int content_description_woman_b_19=2131886367;

  public static final int content_description_woman_b_2=2131886368;

  public static final int content_description_woman_b_20=2131886369;

  public static final int content_description_woman_b_21=2131886370;

  public static final int content_description_woman_b_22=2131886371;

  public static final int content_description_woman_b_23=2131886372;

  public static final int content_description_woman_b_24=2131886373;

  public static final int content_description_woman_b_25=2131886374;

  public static final int content_description_woman_b_26=2131886375;

  public static final int content_description_woman_b_27=2131886376;

  public static final int content_description_woman_b_28=2131886377;

  public static final int content_description_woman_b_29=2131886378;

  public static final int content_description_woman_b_3=2131886379;

  public static final int content_description_woman_b_30=2131886380;

  public static final int content_description_woman_b_31=2131886381;

  public static final int content_description_woman_b_32=2131886382;

  public static final int content_description_woman_b_33=2131886383;

  public static final int content_description_woman_b_34=2131886384;

  public static final int content_description_woman_b_35=2131886385;

  public static final int content_description_woman_b_36=2131886386;

  public static final int content_description_woman_b_37=2131886387;

  public static final int content_description_woman_b_38=2131886388;

  public static final int content_description_woman_b_39=2131886389;

  public static final int content_description_woman_b_4=2131886390;

  public static final int content_description_woman_b_40=2131886391;

  public static final int content_description_woman_b_41=2131886392;

  public static final int content_description_woman_b_42=2131886393;

  public static final int content_description_woman_b_43=2131886394;

  public static final int content_description_woman_b_44=2131886395;

  public static final int content_description_woman_b_45=2131886396;

  public static final int content_description_woman_b_46=2131886397;

  public static final int content_description_woman_b_47=2131886398;

  public static final int content_description_woman_b_48=2131886399;

  public static final int content_description_woman_b_49=2131886400;

  public static final int content_description_woman_b_5=2131886401;

  public static final int content_description_woman_b_50=2131886402;

  public static final int content_description_woman_b_6=2131886403;

  public static final int content_description_woman_b_7=2131886404;

  public static final int content_description_woman_b_8=2131886405;

  public static final int content_description_woman_b_9=2131886406;

  /**
   * woman_c_ takes 2131886407 to 2131886456, which closes the content_description_ run. The value
   * 2131886457 that follows woman_c_9 belongs to no field in this class.
   */
  public static final int content_description_woman_c_1=2131886407;

  public static final int content_description_woman_c_10=2131886408;

  public static final int content_description_woman_c_11=2131886409;

  public static final int content_description_woman_c_12=2131886410;

  public static final int content_description_woman_c_13=2131886411;

  public static final int content_description_woman_c_14=2131886412;

  public static final int content_description_woman_c_15=2131886413;

  public static final int content_description_woman_c_16=2131886414;

  public static final int content_description_woman_c_17=2131886415;

  public static final int content_description_woman_c_18=2131886416;

  public static final int content_description_woman_c_19=2131886417;

  public static final int content_description_woman_c_2=2131886418;

  public static final int content_description_woman_c_20=2131886419;

  public static final int content_description_woman_c_21=2131886420;

  public static final int content_description_woman_c_22=2131886421;

  public static final int content_description_woman_c_23=2131886422;

  public static final int content_description_woman_c_24=2131886423;

  public static final int content_description_woman_c_25=2131886424;

  public static final int content_description_woman_c_26=2131886425;

  public static final int content_description_woman_c_27=2131886426;

  public static final int content_description_woman_c_28=2131886427;

  public static final int content_description_woman_c_29=2131886428;

  public static final int content_description_woman_c_3=2131886429;

  public static final int content_description_woman_c_30=2131886430;

  public static final int content_description_woman_c_31=2131886431;

  public static final int content_description_woman_c_32=2131886432;

  public static final int content_description_woman_c_33=2131886433;

  public static final int content_description_woman_c_34=2131886434;

  public static final int content_description_woman_c_35=2131886435;

  public static final int content_description_woman_c_36=2131886436;

  public static final int content_description_woman_c_37=2131886437;

  public static final int content_description_woman_c_38=2131886438;

  public static final int content_description_woman_c_39=2131886439;

  public static final int content_description_woman_c_4=2131886440;

  public static final int content_description_woman_c_40=2131886441;

  public static final int content_description_woman_c_41=2131886442;

  public static final int content_description_woman_c_42=2131886443;

  public static final int content_description_woman_c_43=2131886444;

  public static final int content_description_woman_c_44=2131886445;

  public static final int content_description_woman_c_45=2131886446;

  public static final int content_description_woman_c_46=2131886447;

  public static final int content_description_woman_c_47=2131886448;

  public static final int content_description_woman_c_48=2131886449;

  public static final int content_description_woman_c_49=2131886450;

  public static final int content_description_woman_c_5=2131886451;

  public static final int content_description_woman_c_50=2131886452;

  public static final int content_description_woman_c_6=2131886453;

  public static final int content_description_woman_c_7=2131886454;

  public static final int content_description_woman_c_8=2131886455;

  public static final int content_description_woman_c_9=2131886456;

  /**
   * The thirty-four country_ fields run from 2131886458 to 2131886491 without a break. Each name
   * ends in two letters, and they follow alphabetical order of that suffix, so country_uk
   * (2131886490) sits between country_tr and country_us.
   */
  public static final int country_au=2131886458;

  public static final int country_be=2131886459;

  public static final int country_bg=2131886460;

  public static final int country_br=2131886461;

  public static final int country_ca=2131886462;

  public static final int country_co=2131886463;

  public static final int country_cz=2131886464;

  public static final int country_de=2131886465;

  public static final int country_eg=2131886466;

  public static final int country_es=2131886467;

  public static final int country_fr=2131886468;

  public static final int country_hk=2131886469;

  public static final int country_id=2131886470;

  public static final int country_ie=2131886471;

  public static final int country_il=2131886472;

  public static final int country_in=2131886473;

  public static final int country_it=2131886474;

  public static final int country_jp=2131886475;

  public static final int country_kr=2131886476;

  public static final int country_lu=2131886477;

  public static final int country_mx=2131886478;

  public static final int country_my=2131886479;

  public static final int country_nl=2131886480;

  public static final int country_no=2131886481;

  public static final int country_nz=2131886482;

  public static final int country_pl=2131886483;

  public static final int country_pt=2131886484;

  public static final int country_ro=2131886485;

  public static final int country_ru=2131886486;

  public static final int country_sg=2131886487;

  public static final int country_th=2131886488;

  public static final int country_tr=2131886489;

  public static final int country_uk=2131886490;

  public static final int country_us=2131886491;

  /**
   * The three crop_image_ fields are 2131886492 to 2131886494. activity_no_permissions comes
   * before activity_title because 'n' sorts before 't'.
   */
  public static final int crop_image_activity_no_permissions=2131886492;

  public static final int crop_image_activity_title=2131886493;

  public static final int crop_image_menu_crop=2131886494;

  /**
   * default_notification_channel_id and default_web_client_id are 2131886496 and 2131886498. The
   * skipped values 2131886495 and 2131886497 are held by no field in this class.
   */
  public static final int default_notification_channel_id=2131886496;

  public static final int default_web_client_id=2131886498;

  /**
   * The two err_msg_ fields are 2131886500 and 2131886501. The next field here, at 2131886510,
   * leaves eight values in between unassigned in this class.
   */
  public static final int err_msg_valid_date_of_birth=2131886500;

  public static final int err_msg_valid_name=2131886501;

  /**
   * This is the one name in the class with capital letters. It still sorts by character code:
   * "gcm" comes before "gender" because 'c' precedes 'e'.
   */
  public static final int gcm_defaultSenderId=2131886510;

  public static final int gender_selection_female=2131886511;

  public static final int gender_selection_male=2131886512;

  /**
   * Each google_ field holds only an int, 2131886513 to 2131886516, like every other field.
   * Whatever these names refer to is not stored in this class.
   */
  public static final int google_api_key=2131886513;

  public static final int google_app_id=2131886514;

  public static final int google_crash_reporting_api_key=2131886515;

  public static final int google_storage_bucket=2131886516;

  /**
   * header_register_birthday and header_register_sexual_orientation are 2131886517 and 2131886518.
   * They are separate from the text_header_register_ fields further down, which are distinct
   * constants with their own values.
   */
  public static final int header_register_birthday=2131886517;

  public static final int header_register_sexual_orientation=2131886518;

  /**
   * The five ic_ fields run from 2131886520 to 2131886524. ic_flip_24 comes before its
   * _horizontally and _vertically forms because a name that is a prefix of another sorts first.
   */
  public static final int ic_flip_24=2131886520;

  public static final int ic_flip_24_horizontally=2131886521;

  public static final int ic_flip_24_vertically=2131886522;

  public static final int ic_rotate_left_24=2131886523;

  public static final int ic_rotate_right_24=2131886524;

  /**
   * The two inapp_purchase_ fields are 2131886527 and 2131886528. cancel comes before error in
   * name order.
   */
  public static final int inapp_purchase_cancel=2131886527;

  public static final int inapp_purchase_error=2131886528;

  public static final int leak_canary_test_class_name=2131886531;

  /**
   * login_disclosure is 2131886532. The next field here, no_likes_yet, is 2131886591, so the
   * fifty-eight values from 2131886533 to 2131886590 belong to no field in this class.
   */
  public static final int login_disclosure=2131886532;

  public static final int no_likes_yet=2131886591;

  /**
   * The notification_ fields come in pairs for each event, and in each pair _body sorts before
   * _title ('b' before 't'). For new_comment that gives body 2131886593 and title 2131886594, and
   * the pattern holds through slo_weekly_event at 2131886607 and 2131886608.
   */
  public static final int notification_new_comment_body=2131886593;

  public static final int notification_new_comment_title=2131886594;

  public static final int notification_new_like_post_body=2131886595;

  public static final int notification_new_like_post_title=2131886596;

  public static final int notification_new_like_swipe_body=2131886597;

  public static final int notification_new_like_swipe_title=2131886598;

  public static final int notification_new_match_body=2131886599;

  public static final int notification_new_match_title=2131886600;

  public static final int notification_new_message_body=2131886601;

  public static final int notification_new_message_title=2131886602;

  /**
   * Here, too, singular and plural are distinct: secret_access_request_approved (2131886603 and
   * 2131886604) comes before secret_access_requests (2131886605 and 2131886606). "request_" sorts
   * before "requests" because '_' precedes 's'.
   */
  public static final int notification_secret_access_request_approved_body=2131886603;

  public static final int notification_secret_access_request_approved_title=2131886604;

  public static final int notification_secret_access_requests_body=2131886605;

  public static final int notification_secret_access_requests_title=2131886606;

  public static final int notification_slo_weekly_event_body=2131886607;

  public static final int notification_slo_weekly_event_title=2131886608;

  /**
   * otp_sent is 2131886611. It is a separate constant from text_header_otp and the
   * snackbar_msg_otp_ fields below.
   */
  public static final int otp_sent=2131886611;

  /**
   * The three pick_image_ fields are 2131886617 to 2131886619. camera sorts before chooser_title,
   * and both sort before gallery.
   */
  public static final int pick_image_camera=2131886617;

  public static final int pick_image_chooser_title=2131886618;

  public static final int pick_image_gallery=2131886619;

  /**
   * post (2131886620) comes before every post_ name because a shorter prefix sorts first. The
   * post_ fields then run consecutively to post_twitter_share at 2131886628.
   */
  public static final int post=2131886620;

  public static final int post_introduction_1=2131886621;

  public static final int post_introduction_2=2131886622;

  public static final int post_is_sending=2131886623;

  public static final int post_liked_by=2131886624;

  public static final int post_recording_hint=2131886625;

  public static final int post_retry=2131886626;

  public static final int post_success=2131886627;

  public static final int post_twitter_share=2131886628;

  public static final int profile_liked_by=2131886629;

  /**
   * project_id is 2131886630. The next field, slo_contact_us_mail at 2131886635, leaves 2131886631
   * to 2131886634 unassigned in this class.
   */
  public static final int project_id=2131886630;

  /**
   * The three slo_ fields hold only ints, 2131886635 to 2131886637. Any mail address or URL these
   * names suggest is not in this class.
   */
  public static final int slo_contact_us_mail=2131886635;

  public static final int slo_privacy_policy_url=2131886636;

  public static final int slo_terms_of_use_url=2131886637;

  /**
   * The nine snackbar_msg_ fields run from 2131886638 to 2131886646. snackbar_msg_upload_sucess
   * keeps that exact spelling, and callers must write it the same way to compile.
   */
  public static final int snackbar_msg_invalid_profile_photo=2131886638;

  public static final int snackbar_msg_otp_sent_fail=2131886639;

  public static final int snackbar_msg_otp_sent_success=2131886640;

  public static final int snackbar_msg_otp_timeout=2131886641;

  public static final int snackbar_msg_otp_validation_fail=2131886642;

  public static final int snackbar_msg_session_failed=2131886643;

  public static final int snackbar_msg_upload_failure=2131886644;

  public static final int snackbar_msg_upload_success_profile_photo=2131886645;

  public static final int snackbar_msg_upload_sucess=2131886646;

  /**
   * sub_management_url (2131886648) comes before subscription_error (2131886649) because '_' sorts
   * before 's'. The gap at 2131886647 belongs to no field in this class.
   */
  public static final int sub_management_url=2131886648;

  public static final int subscription_error=2131886649;

  /**
   * The text_ fields start here at 2131886652 and run almost without a break to text_years_passed
   * at 2131886941. At least 2131886658 and 2131886758 fall between neighbouring fields without a
   * field of their own.
   */
  public static final int text_add_comment_post=2131886652;

  public static final int text_add_post=2131886653;

  public static final int text_already_have_account=2131886654;

  public static final int text_already_have_account_login=2131886655;

  public static final int text_appbar_title_reset_password=2131886656;

  /**
   * text_auto_play_switch_swipe_card is 2131886657, and the next field, text_body_profile_secrets,
   * is 2131886659. The value 2131886658 between them belongs to no field in this class.
   */
  public static final int text_auto_play_switch_swipe_card=2131886657;

  public static final int text_body_profile_secrets=2131886659;

  public static final int text_bottom_sheet_manage_post_delete=2131886660;

  public static final int text_bottom_sheet_option_report=2131886661;

  public static final int text_bottom_sheet_option_unmatch=2131886662;

  public static final int text_btn_bt_sheet_remove=2131886663;

  public static final int text_btn_bt_sheet_update=2131886664;

  public static final int text_btn_keep_swipe=2131886665;

  public static final int text_btn_otp_resend=2131886666;

  public static final int text_btn_upgrade_to_premium_sub=2131886667;

  public static final int text_btn_voice_change_question=2131886668;

  public static final int text_btn_voice_record_again=2131886669;

  /**
   * text_bullet is 2131886670 and holds only that number. Whatever character or text it names is
   * not stored here.
   */
  public static final int text_bullet=2131886670;

  public static final int text_button_create_account=2131886671;

  public static final int text_button_login_with_email=2131886672;

  public static final int text_button_login_with_google=2131886673;

  public static final int text_button_password_reset=2131886674;

  public static final int text_button_password_reset_sent=2131886675;

  public static final int text_button_privacy_policy=2131886676;

  public static final int text_button_profile_secrets_request=2131886677;

  public static final int text_button_profile_secrets_request_sent=2131886678;

  public static final int text_button_profile_secrets_waiting_for_the_approval=2131886679;

  public static final int text_button_request_location_permission=2131886680;

  public static final int text_button_sign_up_with_google=2131886681;

  public static final int text_button_user_filter=2131886682;

  public static final int text_button_verify_email_resend=2131886683;

  /**
   * text_card_upgrade_to_premium_month and _months are separate fields, 2131886684 and 2131886685.
   * This class does no plural selection, so choosing between them for a count is up to the caller.
   */
  public static final int text_card_upgrade_to_premium_month=2131886684;

  public static final int text_card_upgrade_to_premium_months=2131886685;

  public static final int text_chat_last_message_hint=2131886686;

  public static final int text_chat_message_sent_failed=2131886687;

  public static final int text_chat_playing=2131886688;

  public static final int text_chat_ready_to_play=2131886689;

  public static final int text_chat_recording=2131886690;

  public static final int text_chat_room_last_message_from=2131886691;

  public static final int text_chat_room_no_match_yet=2131886692;

  public static final int text_check_privacy_and_policy_agreement=2131886693;

  public static final int text_check_terms_of_use_agreement=2131886694;

  public static final int text_country_text_field=2131886695;

  public static final int text_currency=2131886696;

  public static final int text_currency_per_month=2131886697;

  /**
   * text_date_of_birth_template is 2131886698. Any placeholders or format the name suggests are
   * not defined in this class.
   */
  public static final int text_date_of_birth_template=2131886698;

  /**
   * text_day_passed and text_days_passed (2131886699 and 2131886700) are a singular and plural
   * pair. The same pattern recurs for month, week and year further down, and the caller decides
   * which one fits a count.
   */
  public static final int text_day_passed=2131886699;

  public static final int text_days_passed=2131886700;

  public static final int text_delete_account_body=2131886701;

  public static final int text_delete_account_description=2131886702;

  public static final int text_delete_account_subject=2131886703;

  /**
   * text_description2_password_reset (2131886704) comes before text_description_dialog_…
   * (2131886706) because '2' has a lower character code than '_'.
   */
  public static final int text_description2_password_reset=2131886704;

  public static final int text_description2_request_location_permission=2131886705;

  public static final int text_description_dialog_subscription_failure_has_active_sub=2131886706;

  public static final int text_description_dialog_subscription_failure_product_not_available=2131886707;

  public static final int text_description_password_reset=2131886708;

  public static final int text_description_settings_upgrade_to_premium=2131886709;

  public static final int text_description_verify_email=2131886710;

  public static final int text_details_dialog_unlock_text_message=2131886711;

  /**
   * This identifier and text_dialog_descripption_requthentication_request are spelled exactly as
   * shown. Any reference must match that spelling, or it will not compile.
   */
  public static final int text_dexcription_request_loaction_permission=2131886712;

  public static final int text_dialog_descripption_requthentication_request=2131886713;

  public static final int text_dialog_header_reauthentication_request=2131886714;

  /**
   * The thirteen text_dialog_option_ fields run from 2131886715 to 2131886727. Pairs such as
   * revoke and revoke_cancel, or unmatch and unmatch_cancel, are separate constants with adjacent
   * values.
   */
  public static final int text_dialog_option_buy=2131886715;

  public static final int text_dialog_option_cancel=2131886716;

  public static final int text_dialog_option_dismiss=2131886717;

  public static final int text_dialog_option_enable=2131886718;

  public static final int text_dialog_option_logout=2131886719;

  public static final int text_dialog_option_ok=2131886720;

  public static final int text_dialog_option_open_settings=2131886721;

  public static final int text_dialog_option_revoke=2131886722;

  public static final int text_dialog_option_revoke_cancel=2131886723;

  public static final int text_dialog_option_sub=2131886724;

  public static final int text_dialog_option_unmatch=2131886725;

  public static final int text_dialog_option_unmatch_cancel=2131886726;

  public static final int text_dialog_option_upgrade=2131886727;

  public static final int text_do_not_have_account=2131886728;

  public static final int text_email_text_field=2131886729;

  public static final int text_event_text_message_unlocked=2131886730;

  public static final int text_forgot_password=2131886731;

  /**
   * text_header_day, text_header_month (2131886745) and text_header_year (2131886782) are spread
   * apart. Each sits where its name falls among the other text_header_ fields, not next to the
   * others.
   */
  public static final int text_header_day=2131886732;

  /**
   * The text_header_dialog_ fields (2131886733 to 2131886744) have counterparts among the
   * text_sub_header_dialog_ fields (2131886872 to 2131886882). The two sets are separate
   * constants, and nothing in this class links a header to its sub_header.
   */
  public static final int text_header_dialog_error=2131886733;

  public static final int text_header_dialog_error_no_users_found=2131886734;

  public static final int text_header_dialog_error_swipe_limit=2131886735;

  public static final int text_header_dialog_logout=2131886736;

  public static final int text_header_dialog_mic_permission=2131886737;

  public static final int text_header_dialog_notification=2131886738;

  public static final int text_header_dialog_permission=2131886739;

  public static final int text_header_dialog_premium_only=2131886740;

  public static final int text_header_dialog_revoke=2131886741;

  public static final int text_header_dialog_subscription_failure=2131886742;

  public static final int text_header_dialog_unlock_text_message=2131886743;

  public static final int text_header_dialog_unmatch=2131886744;

  public static final int text_header_month=2131886745;

  public static final int text_header_otp=2131886746;

  public static final int text_header_privacy_and_policy_agreement=2131886747;

  public static final int text_header_profile_about_me=2131886748;

  public static final int text_header_profile_common_secrets=2131886749;

  public static final int text_header_profile_dialog_deselect=2131886750;

  public static final int text_header_profile_dialog_save=2131886751;

  public static final int text_header_profile_edit_about_me=2131886752;

  public static final int text_header_profile_edit_details=2131886753;

  public static final int text_header_profile_edit_interests=2131886754;

  /**
   * text_header_profile_edit_personality (2131886755) directly precedes
   * text_header_profile_edit_personality_traits (2131886756), since the shorter name is a prefix
   * of the longer one.
   */
  public static final int text_header_profile_edit_personality=2131886755;

  public static final int text_header_profile_edit_personality_traits=2131886756;

  public static final int text_header_profile_edit_photos=2131886757;

  /**
   * text_header_profile_edit_voice is 2131886759, two above text_header_profile_edit_photos
   * (2131886757). The value 2131886758 between them belongs to no field in this class.
   */
  public static final int text_header_profile_edit_voice=2131886759;

  public static final int text_header_profile_job_company=2131886760;

  public static final int text_header_profile_job_title=2131886761;

  public static final int text_header_profile_secrets=2131886762;

  public static final int text_header_profile_secrets_description=2131886763;

  public static final int text_header_profile_secrets_require=2131886764;

  public static final int text_header_profile_secrets_require_hint=2131886765;

  public static final int text_header_register_avatar=2131886766;

  public static final int text_header_register_gender=2131886767;

  public static final int text_header_register_name=2131886768;

  public static final int text_header_register_photos=2131886769;

  public static final int text_header_register_voice=2131886770;

  public static final int text_header_report=2131886771;

  public static final int text_header_request_location_permission=2131886772;

  public static final int text_header_settings_upgrade_to_premium=2131886773;

  public static final int text_header_upgrade_to_premium=2131886774;

  public static final int text_header_user_filter=2131886775;

  public static final int text_header_user_filter_age=2131886776;

  public static final int text_header_user_filter_distance=2131886777;

  public static final int text_header_verify_email=2131886778;

  public static final int text_header_verify_phone_number=2131886779;

  public static final int text_header_weekly_event_post=2131886780;

  public static final int text_header_welcome=2131886781;

  public static final int text_header_year=2131886782;

  public static final int text_hint_chat_message_sender=2131886783;

  public static final int text_hint_ice_breaker_chat=2131886784;

  public static final int text_hint_profile_about_me=2131886785;

  public static final int text_hint_profile_interests=2131886786;

  public static final int text_hint_profile_personality_traits=2131886787;

  public static final int text_hint_register_birthday=2131886788;

  /**
   * text_km_away (2131886789) and text_miles_away (2131886793) are separate constants. Picking one
   * for a unit is left to the caller.
   */
  public static final int text_km_away=2131886789;

  public static final int text_loading=2131886790;

  public static final int text_match=2131886791;

  public static final int text_message_loading_verifying_image=2131886792;

  public static final int text_miles_away=2131886793;

  /**
   * text_month_passed and text_months_passed (2131886794 and 2131886795) form the same singular
   * and plural pair as the day forms above.
   */
  public static final int text_month_passed=2131886794;

  public static final int text_months_passed=2131886795;

  public static final int text_no_image=2131886796;

  /**
   * The eleven text_notification_settings_ fields run from 2131886797 to 2131886807. Where a
   * _details form exists, as for announcements and events, it directly follows its base name.
   */
  public static final int text_notification_settings_all=2131886797;

  public static final int text_notification_settings_announcements=2131886798;

  public static final int text_notification_settings_announcements_details=2131886799;

  public static final int text_notification_settings_events=2131886800;

  public static final int text_notification_settings_events_details=2131886801;

  public static final int text_notification_settings_new_comments=2131886802;

  public static final int text_notification_settings_new_matches=2131886803;

  public static final int text_notification_settings_new_messages=2131886804;

  public static final int text_notification_settings_new_post_likes=2131886805;

  public static final int text_notification_settings_new_swipe_likes=2131886806;

  public static final int text_notification_settings_secret_access_requests=2131886807;

  /**
   * text_password_error (2131886808) comes before its seven suffixed forms, which run from _digit
   * (2131886809) to _upper_case (2131886815). These are separate constants, and nothing here ties
   * a field to any password rule.
   */
  public static final int text_password_error=2131886808;

  public static final int text_password_error_digit=2131886809;

  public static final int text_password_error_lower_case=2131886810;

  public static final int text_password_error_max_length=2131886811;

  public static final int text_password_error_min_length=2131886812;

  public static final int text_password_error_no_whitespace=2131886813;

  public static final int text_password_error_special_char=2131886814;

  public static final int text_password_error_upper_case=2131886815;

  public static final int text_password_field_invalid=2131886816;

  public static final int text_password_reset_field=2131886817;

  public static final int text_password_reset_verify_field=2131886818;

  public static final int text_password_text_field=2131886819;

  public static final int text_phone_number_text_field=2131886820;

  public static final int text_placeholder_chat_input_field_disabled=2131886821;

  public static final int text_placeholder_chat_input_field_enabled=2131886822;

  public static final int text_post_choose_category_error=2131886823;

  /**
   * The four text_post_tab_title_ fields run from 2131886824 to 2131886827, in name order:
   * hottest, latest, most_liked, weekly_event.
   */
  public static final int text_post_tab_title_hottest=2131886824;

  public static final int text_post_tab_title_latest=2131886825;

  public static final int text_post_tab_title_most_liked=2131886826;

  public static final int text_post_tab_title_weekly_event=2131886827;

  public static final int text_profile_edit_details_add=2131886828;

  public static final int text_profile_edit_details_select=2131886829;

  public static final int text_profile_edit_job_name_preposition=2131886830;

  /**
   * text_profile_edit_weight_us is 2131886831. It is separate from
   * text_subheader_profile_edit_weight at 2131886899, and nothing in this class relates the two.
   */
  public static final int text_profile_edit_weight_us=2131886831;

  public static final int text_report_button_submit=2131886832;

  public static final int text_settings_email=2131886833;

  public static final int text_settings_item_delete_account=2131886834;

  public static final int text_settings_item_likes=2131886835;

  public static final int text_settings_item_logout=2131886836;

  public static final int text_settings_item_notification=2131886837;

  public static final int text_settings_item_pause=2131886838;

  public static final int text_settings_item_pause_description=2131886839;

  public static final int text_settings_item_phone_email=2131886840;

  public static final int text_settings_item_privacy=2131886841;

  public static final int text_settings_item_privacy_blocked_users=2131886842;

  public static final int text_settings_item_privacy_policy=2131886843;

  public static final int text_settings_item_privacy_secret_access=2131886844;

  public static final int text_settings_item_subscriptions=2131886845;

  public static final int text_settings_item_terms=2131886846;

  public static final int text_settings_phone=2131886847;

  public static final int text_settings_phone_email_update=2131886848;

  /**
   * The eight text_settings_privacy_secret_access_button_ fields run from 2131886849 (allowed) to
   * 2131886856 (unsent). They are in name order, not in any order of use.
   */
  public static final int text_settings_privacy_secret_access_button_allowed=2131886849;

  public static final int text_settings_privacy_secret_access_button_approve=2131886850;

  public static final int text_settings_privacy_secret_access_button_approved=2131886851;

  public static final int text_settings_privacy_secret_access_button_reject=2131886852;

  public static final int text_settings_privacy_secret_access_button_revoke=2131886853;

  public static final int text_settings_privacy_secret_access_button_sent=2131886854;

  public static final int text_settings_privacy_secret_access_button_unblock=2131886855;

  public static final int text_settings_privacy_secret_access_button_unsent=2131886856;

  public static final int text_settings_privacy_secret_access_description=2131886857;

  /**
   * The text_sign_in_ and text_sign_up_ failure fields come as _message and _title pairs, and
   * _message sorts first, for example 2131886858 and 2131886859.
   * text_sign_up_account_success_title (2131886868) has no _message partner in this class.
   */
  public static final int text_sign_in_account_failed_invalid_pw_message=2131886858;

  public static final int text_sign_in_account_failed_invalid_pw_title=2131886859;

  public static final int text_sign_in_account_failed_message=2131886860;

  public static final int text_sign_in_account_failed_no_email_account_message=2131886861;

  public static final int text_sign_in_account_failed_no_email_account_title=2131886862;

  public static final int text_sign_in_account_failed_title=2131886863;

  public static final int text_sign_up_account_failed_email_in_use_message=2131886864;

  public static final int text_sign_up_account_failed_email_in_use_title=2131886865;

  public static final int text_sign_up_account_failed_message=2131886866;

  public static final int text_sign_up_account_failed_title=2131886867;

  public static final int text_sign_up_account_success_title=2131886868;

  public static final int text_snackbar_message_password_reset_send_failed=2131886869;

  public static final int text_snackbar_message_password_reset_send_success=2131886870;

  /**
   * text_snackbar_too_short (2131886871) is distinct from voice_message_too_short (2131886945) at
   * the end of the file. Each has its own value.
   */
  public static final int text_snackbar_too_short=2131886871;

  /**
   * The text_sub_header_ names (2131886872 to 2131886884) sort before the text_subheader_ names
   * (2131886885 onward). In "text_sub_" against "text_subh", '_' has a lower character code than
   * 'h'.
   */
  public static final int text_sub_header_dialog_error=2131886872;

  public static final int text_sub_header_dialog_error_no_users_found=2131886873;

  public static final int text_sub_header_dialog_error_swipe_limit=2131886874;

  public static final int text_sub_header_dialog_logout=2131886875;

  public static final int text_sub_header_dialog_notification=2131886876;

  public static final int text_sub_header_dialog_premium_only=2131886877;

  public static final int text_sub_header_dialog_read_media_permission=2131886878;

  public static final int text_sub_header_dialog_revoke=2131886879;

  public static final int text_sub_header_dialog_unlock_text_message=2131886880;

  public static final int text_sub_header_dialog_unmatch=2131886881;

  public static final int text_sub_header_dialog_voice_recording_permission=2131886882;

  public static final int text_sub_header_report_post=2131886883;

  public static final int text_sub_header_report_user=2131886884;

  /**
   * The text_subheader_hint_ fields run from 2131886885 to 2131886889, in the name order playback,
   * playing, questions, recording, remaining_time.
   */
  public static final int text_subheader_hint_playback=2131886885;

  public static final int text_subheader_hint_playing=2131886886;

  public static final int text_subheader_hint_questions=2131886887;

  public static final int text_subheader_hint_recording=2131886888;

  public static final int text_subheader_hint_remaining_time=2131886889;

  public static final int text_subheader_otp=2131886890;

  /**
   * The twenty-three text_subheader_profile_ fields run consecutively from 2131886891 to
   * 2131886913. Names with an edit_ part fall among the others by alphabetical position, for
   * example between drinking and education.
   */
  public static final int text_subheader_profile_body_type=2131886891;

  public static final int text_subheader_profile_covid_vaccine=2131886892;

  public static final int text_subheader_profile_day_off=2131886893;

  public static final int text_subheader_profile_drinking=2131886894;

  public static final int text_subheader_profile_edit_exercise=2131886895;

  public static final int text_subheader_profile_edit_last_relationship=2131886896;

  public static final int text_subheader_profile_edit_num_sexual_relationship=2131886897;

  public static final int text_subheader_profile_edit_preferred_dating_time=2131886898;

  public static final int text_subheader_profile_edit_weight=2131886899;

  public static final int text_subheader_profile_education=2131886900;

  public static final int text_subheader_profile_family=2131886901;

  public static final int text_subheader_profile_height=2131886902;

  public static final int text_subheader_profile_income=2131886903;

  public static final int text_subheader_profile_job=2131886904;

  public static final int text_subheader_profile_kids=2131886905;

  public static final int text_subheader_profile_looking_for=2131886906;

  public static final int text_subheader_profile_marriage=2131886907;

  public static final int text_subheader_profile_personality_type=2131886908;

  public static final int text_subheader_profile_politics=2131886909;

  public static final int text_subheader_profile_religion=2131886910;

  public static final int text_subheader_profile_smoking=2131886911;

  public static final int text_subheader_profile_zodiac=2131886912;

  public static final int text_subheader_register_name=2131886913;

  public static final int text_subheader_register_photos=2131886914;

  public static final int text_subheader_register_voice=2131886915;

  public static final int text_subheader_request_location_permission=2131886916;

  public static final int text_subheader_user_filter_age=2131886917;

  public static final int text_subheader_user_filter_distance=2131886918;

  public static final int text_subheader_verify_email=2131886919;

  /**
   * The five text_tab_title_ fields run from 2131886920 to 2131886924. likes_post comes before
   * likes_profile because "po" sorts before "pr".
   */
  public static final int text_tab_title_likes_post=2131886920;

  public static final int text_tab_title_likes_profile=2131886921;

  public static final int text_tab_title_profile_edit=2131886922;

  public static final int text_tab_title_profile_posts=2131886923;

  public static final int text_tab_title_profile_settings=2131886924;

  public static final int text_toast_already_has_subscription=2131886925;

  /**
   * The text_top_bar_ fields (2131886926 to 2131886933) sort before text_topbar_title_report_post
   * (2131886934). After "text_top", '_' has a lower character code than 'b'.
   */
  public static final int text_top_bar_action=2131886926;

  public static final int text_top_bar_comment_post=2131886927;

  public static final int text_top_bar_delete_account=2131886928;

  public static final int text_top_bar_notification_settings=2131886929;

  public static final int text_top_bar_profile_change_avatar=2131886930;

  public static final int text_top_bar_profile_view=2131886931;

  public static final int text_top_bar_title=2131886932;

  public static final int text_top_bar_weekly_event_post=2131886933;

  public static final int text_topbar_title_report_post=2131886934;

  public static final int text_topbar_title_report_user=2131886935;

  /**
   * text_user_filter_anywhere is 2131886936. It is separate from text_button_user_filter and the
   * text_header_user_filter_ fields, which sit elsewhere by name order.
   */
  public static final int text_user_filter_anywhere=2131886936;

  public static final int text_verify_email_resend_message=2131886937;

  /**
   * text_week_passed, text_weeks_passed, text_year_passed and text_years_passed (2131886938 to
   * 2131886941) complete the singular and plural pairs begun with the day forms. Callers still
   * pick one for each count.
   */
  public static final int text_week_passed=2131886938;

  public static final int text_weeks_passed=2131886939;

  public static final int text_year_passed=2131886940;

  public static final int text_years_passed=2131886941;

  /**
   * textfield_label_text_ names follow every text_ name because '_' has a lower character code
   * than 'f'. So this field, at 2131886942, comes after text_years_passed.
   */
  public static final int textfield_label_text_date_of_birth=2131886942;

  public static final int textfield_label_text_name=2131886943;

  /**
   * verify_phone_number (2131886944) is a separate constant from text_header_verify_phone_number
   * (2131886779). Each keeps its own value.
   */
  public static final int verify_phone_number=2131886944;

  /**
   * As the last name in sort order, this field has the highest value in the class, 2131886945. Any
   * field added later in sort order would need a larger value to keep the rising sequence.
   */
  public static final int voice_message_too_short=2131886945;
}
