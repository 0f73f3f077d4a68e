/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, instance
 * fields or shared mutable state, so callers simply read a field by name. The fields are declared
 * in character order of their names, and the values rise strictly along that order, so no two
 * names share a value. Several long name families (man_a, man_c, woman_a, woman_b, woman_c) occupy
 * unbroken runs of consecutive values, while the other names sit in short runs separated by gaps.
 * Because every field is a static final int with a literal initializer, each one is a compile-time
 * constant.
 */
package app.resources;

/**
 * Declared final and given only static members, so there is nothing to subclass and no instance
 * data; every use reads a constant directly through the class name.
 */
public final class DrawableIds {
    /**
     * Each initializer is a literal, so the Java compiler copies the value into any class that
     * references it and the value can be used in a switch case label; after editing a value here,
     * every class that uses it must be recompiled or it keeps the old number.
     */
    public static final int accept = 2131230806;
    public static final int add_circle = 2131230807;
    public static final int approved = 2131230808;
    public static final int arrow_down = 2131230809;
    public static final int arrow_right_v2 = 2131230810;
    public static final int arrow_up = 2131230811;
    /**
     * Values are not contiguous across the whole table: arrow_up is 2131230811 but
     * baseline_image_24 is 2131230814, a jump of 3, so one constant cannot be derived from another
     * by adding a fixed offset unless both lie in the same unbroken run.
     */
    public static final int baseline_image_24 = 2131230814;
    public static final int bell = 2131230815;
    public static final int bg_splash = 2131230816;
    public static final int binoculars = 2131230817;
    public static final int block_user = 2131230818;
    public static final int broken_heart = 2131230819;
    /**
     * Another break in the sequence: broken_heart is 2131230819 and bubble_chat is 2131230828,
     * nine higher, so code that tests a value against this part of the table has to compare
     * against named constants rather than a computed range.
     */
    public static final int bubble_chat = 2131230828;
    public static final int chat = 2131230829;
    public static final int check = 2131230830;
    public static final int close = 2131230831;
    public static final int cloud_upload = 2131230832;
    public static final int comments = 2131230833;
    /**
     * The gap widens here: comments is 2131230833 and confusion_emoji is 2131230855, a jump of 22.
     * From confusion_emoji through dot the values again climb by one per line, up to a gap of 6
     * before dot.
     */
    public static final int confusion_emoji = 2131230855;
    public static final int create_account = 2131230856;
    public static final int danger = 2131230857;
    public static final int default_avatar_placeholder = 2131230858;
    public static final int delete = 2131230859;
    public static final int dot = 2131230865;
    public static final int email = 2131230866;
    public static final int eye = 2131230867;
    public static final int facebook_circle = 2131230868;
    public static final int facebook_icon = 2131230869;
    public static final int facebook_square = 2131230870;
    public static final int femenine = 2131230871;
    public static final int filter = 2131230872;
    public static final int forgot = 2131230873;
    public static final int gmail = 2131230874;
    public static final int go_forward = 2131230875;
    public static final int goback = 2131230876;
    public static final int google = 2131230877;
    public static final int google_text_icon = 2131230878;
    /**
     * heart follows google_text_icon (2131230878) at 2131230881, skipping 2; heart_empty and
     * heart_eyes_emoji_v2 then take the next two values, ordered by their names, where "em" sorts
     * before "ey".
     */
    public static final int heart = 2131230881;
    public static final int heart_empty = 2131230882;
    public static final int heart_eyes_emoji_v2 = 2131230883;
    public static final int home = 2131230884;
    /**
     * ic_flip_24 at 2131230887 comes 3 after home, and ic_rotate_left_24 at 2131230895 comes 5
     * after ic_launcher_foreground, so the ic_ names do not form one run either.
     */
    public static final int ic_flip_24 = 2131230887;
    public static final int ic_launcher_background = 2131230889;
    public static final int ic_launcher_foreground = 2131230890;
    public static final int ic_rotate_left_24 = 2131230895;
    public static final int ic_rotate_right_24 = 2131230896;
    public static final int ic_slo_notification_icon = 2131230897;
    public static final int liked = 2131230899;
    public static final int location = 2131230900;
    public static final int mail = 2131230901;
    /**
     * Names sort as strings, so suffix 10 comes right after suffix 1: man_a_1 is 2131230902,
     * man_a_10 is 2131230903, and man_a_2 is 2131230913, eleven values later. A value therefore
     * cannot be picked as man_a_1 plus (n minus 1) for suffix n. The 50 names in this family fill
     * 2131230902 through 2131230951 with no gap, so the lowest value is man_a_1 and the highest is
     * man_a_9, not man_a_50.
     */
    public static final int man_a_1 = 2131230902;
    public static final int man_a_10 = 2131230903;
    public static final int man_a_11 = 2131230904;
    public static final int man_a_12 = 2131230905;
    public static final int man_a_13 = 2131230906;
    public static final int man_a_14 = 2131230907;
    public static final int man_a_15 = 2131230908;
    public static final int man_a_16 = 2131230909;
    public static final int man_a_17 = 2131230910;
    public static final int man_a_18 = 2131230911;
    public static final int man_a_19 = 2131230912;
    public static final int man_a_2 = 2131230913;
    public static final int man_a_20 = 2131230914;
    public static final int man_a_21 = 2131230915;
    public static final int man_a_22 = 2131230916;
    public static final int man_a_23 = 2131230917;
    public static final int man_a_24 = 2131230918;
    public static final int man_a_25 = 2131230919;
    public static final int man_a_26 = 2131230920;
    public static final int man_a_27 = 2131230921;
    public static final int man_a_28 = 2131230922;
    public static final int man_a_29 = 2131230923;
    public static final int man_a_3 = 2131230924;
    public static final int man_a_30 = 2131230925;
    public static final int man_a_31 = 2131230926;
    public static final int man_a_32 = 2131230927;
    public static final int man_a_33 = 2131230928;
    public static final int man_a_34 = 2131230929;
    public static final int man_a_35 = 2131230930;
    public static final int man_a_36 = 2131230931;
    public static final int man_a_37 = 2131230932;
    public static final int man_a_38 = 2131230933;
    public static final int man_a_39 = 2131230934;
    public static final int man_a_4 = 2131230935;
    public static final int man_a_40 = 2131230936;
    public static final int man_a_41 = 2131230937;
    public static final int man_a_42 = 2131230938;
    public static final int man_a_43 = 2131230939;
    public static final int man_a_44 = 2131230940;
    public static final int man_a_45 = 2131230941;
    public static final int man_a_46 = 2131230942;
    public static final int man_a_47 = 2131230943;
    public static final int man_a_48 = 2131230944;
    public static final int man_a_49 = 2131230945;
    public static final int man_a_5 = 2131230946;
    public static final int man_a_50 = 2131230947;
    public static final int man_a_6 = 2131230948;
    public static final int man_a_7 = 2131230949;
    public static final int man_a_8 = 2131230950;
    public static final int man_a_9 = 2131230951;
    /**
     * The man_c family follows on directly from man_a_9 (2131230951), starting at 2131230952. Its
     * 100 names fill 2131230952 through 2131231051 without a gap, and together with man_a they
     * make one unbroken run of 150 values from man_a_1 to man_c_99.
     */
    public static final int man_c_1 = 2131230952;
    public static final int man_c_10 = 2131230953;
    /**
     * man_c_100 sorts third in its family because "100" begins with "10": its value 2131230954
     * sits between man_c_10 and man_c_11, and the family's largest value belongs to man_c_99.
     */
    public static final int man_c_100 = 2131230954;
    public static final int man_c_11 = 2131230955;
    public static final int man_c_12 = 2131230956;
    public static final int man_c_13 = 2131230957;
    public static final int man_c_14 = 2131230958;
    public static final int man_c_15 = 2131230959;
    public static final int man_c_16 = 2131230960;
    public static final int man_c_17 = 2131230961;
    public static final int man_c_18 = 2131230962;
    public static final int man_c_19 = 2131230963;
    public static final int man_c_2 = 2131230964;
    public static final int man_c_20 = 2131230965;
    public static final int man_c_21 = 2131230966;
    public static final int man_c_22 = 2131230967;
    public static final int man_c_23 = 2131230968;
    public static final int man_c_24 = 2131230969;
    public static final int man_c_25 = 2131230970;
    public static final int man_c_26 = 2131230971;
    public static final int man_c_27 = 2131230972;
    public static final int man_c_28 = 2131230973;
    public static final int man_c_29 = 2131230974;
    public static final int man_c_3 = 2131230975;
    public static final int man_c_30 = 2131230976;
    public static final int man_c_31 = 2131230977;
    public static final int man_c_32 = 2131230978;
    public static final int man_c_33 = 2131230979;
    public static final int man_c_34 = 2131230980;
    public static final int man_c_35 = 2131230981;
    public static final int man_c_36 = 2131230982;
    public static final int man_c_37 = 2131230983;
    public static final int man_c_38 = 2131230984;
    public static final int man_c_39 = 2131230985;
    public static final int man_c_4 = 2131230986;
    public static final int man_c_40 = 2131230987;
    public static final int man_c_41 = 2131230988;
    public static final int man_c_42 = 2131230989;
    public static final int man_c_43 = 2131230990;
    public static final int man_c_44 = 2131230991;
    public static final int man_c_45 = 2131230992;
    public static final int man_c_46 = 2131230993;
    public static final int man_c_47 = 2131230994;
    public static final int man_c_48 = 2131230995;
    public static final int man_c_49 = 2131230996;
    public static final int man_c_5 = 2131230997;
    public static final int man_c_50 = 2131230998;
    public static final int man_c_51 = 2131230999;
    public static final int man_c_52 = 2131231000;
    public static final int man_c_53 = 2131231001;
    public static final int man_c_54 = 2131231002;
    public static final int man_c_55 = 2131231003;
    public static final int man_c_56 = 2131231004;
    public static final int man_c_57 = 2131231005;
    public static final int man_c_58 = 2131231006;
    public static final int man_c_59 = 2131231007;
    public static final int man_c_6 = 2131231008;
    public static final int man_c_60 = 2131231009;
    public static final int man_c_61 = 2131231010;
    public static final int man_c_62 = 2131231011;
    public static final int man_c_63 = 2131231012;
    public static final int man_c_64 = 2131231013;
    public static final int man_c_65 = 2131231014;
    public static final int man_c_66 = 2131231015;
    public static final int man_c_67 = 2131231016;
    public static final int man_c_68 = 2131231017;
    public static final int man_c_69 = 2131231018;
    public static final int man_c_7 = 2131231019;
    public static final int man_c_70 = 2131231020;
    public static final int man_c_71 = 2131231021;
    public static final int man_c_72 = 2131231022;
    public static final int man_c_73 = 2131231023;
    public static final int man_c_74 = 2131231024;
    public static final int man_c_75 = 2131231025;
    public static final int man_c_76 = 2131231026;
    public static final int man_c_77 = 2131231027;
    public static final int man_c_78 = 2131231028;
    public static final int man_c_79 = 2131231029;
    public static final int man_c_8 = 2131231030;
    public static final int man_c_80 = 2131231031;
    public static final int man_c_81 = 2131231032;
    public static final int man_c_82 = 2131231033;
    public static final int man_c_83 = 2131231034;
    public static final int man_c_84 = 2131231035;
    public static final int man_c_85 = 2131231036;
    public static final int man_c_86 = 2131231037;
    public static final int man_c_87 = 2131231038;
    public static final int man_c_88 = 2131231039;
    public static final int man_c_89 = 2131231040;
    public static final int man_c_9 = 2131231041;
    public static final int man_c_90 = 2131231042;
    public static final int man_c_91 = 2131231043;
    public static final int man_c_92 = 2131231044;
    public static final int man_c_93 = 2131231045;
    public static final int man_c_94 = 2131231046;
    public static final int man_c_95 = 2131231047;
    public static final int man_c_96 = 2131231048;
    public static final int man_c_97 = 2131231049;
    public static final int man_c_98 = 2131231050;
    public static final int man_c_99 = 2131231051;
    /**
     * mars (2131231052) comes straight after man_c_99, since "man" sorts before "mar"; microphone
     * then jumps to 2131231063, eleven higher.
     */
    public static final int mars = 2131231052;
    public static final int microphone = 2131231063;
    public static final int microphone_v2 = 2131231064;
    public static final int more = 2131231065;
    public static final int more_vertical = 2131231066;
    /**
     * not_liked is 2131231078, twelve above more_vertical (2131231066), and padlock on the next
     * line jumps a further 13, to 2131231091.
     */
    public static final int not_liked = 2131231078;
    /**
     * From padlock through smile the values rise by exactly one per line, so this stretch,
     * 2131231091 to 2131231108, is one contiguous run of 18 names.
     */
    public static final int padlock = 2131231091;
    public static final int paper_plane = 2131231092;
    public static final int password_invisible = 2131231093;
    public static final int password_visible = 2131231094;
    /**
     * pause follows password_visible because "pas" sorts before "pau"; name order, not meaning,
     * decides where each constant and its value fall.
     */
    public static final int pause = 2131231095;
    public static final int phone_call = 2131231096;
    public static final int play_button_arrowhead = 2131231097;
    public static final int plus = 2131231098;
    public static final int post = 2131231099;
    public static final int posting = 2131231100;
    public static final int profile_settings = 2131231101;
    public static final int read = 2131231102;
    public static final int reject = 2131231103;
    public static final int right_arrow = 2131231104;
    public static final int secret_key = 2131231105;
    public static final int shuffle = 2131231106;
    public static final int slo_icon = 2131231107;
    public static final int smile = 2131231108;
    /**
     * twitter at 2131231113 comes 5 above smile (2131231108). From here to the end of the table
     * there are no further gaps: twitter through woman_c_9 take every value from 2131231113 to
     * 2131231266.
     */
    public static final int twitter = 2131231113;
    public static final int twitter_circle = 2131231114;
    public static final int twitter_icon = 2131231115;
    public static final int twitter_square = 2131231116;
    /**
     * user (2131231117) sits directly below woman_a_1 (2131231118), so a range test meant to cover
     * only the woman_ families must start at woman_a_1, not at user.
     */
    public static final int user = 2131231117;
    /**
     * The woman_a family holds 50 names filling 2131231118 through 2131231167, ordered like man_a:
     * woman_a_1, then woman_a_10 to woman_a_19, then woman_a_2, and so on, so the highest value
     * belongs to woman_a_9.
     */
    public static final int woman_a_1 = 2131231118;
    public static final int woman_a_10 = 2131231119;
    public static final int woman_a_11 = 2131231120;
    public static final int woman_a_12 = 2131231121;
    public static final int woman_a_13 = 2131231122;
    public static final int woman_a_14 = 2131231123;
    public static final int woman_a_15 = 2131231124;
    public static final int woman_a_16 = 2131231125;
    public static final int woman_a_17 = 2131231126;
    public static final int woman_a_18 = 2131231127;
    public static final int woman_a_19 = 2131231128;
    public static final int woman_a_2 = 2131231129;
    public static final int woman_a_20 = 2131231130;
    public static final int woman_a_21 = 2131231131;
    public static final int woman_a_22 = 2131231132;
    public static final int woman_a_23 = 2131231133;
    public static final int woman_a_24 = 2131231134;
    public static final int woman_a_25 = 2131231135;
    public static final int woman_a_26 = 2131231136;
    public static final int woman_a_27 = 2131231137;
    public static final int woman_a_28 = 2131231138;
    public static final int woman_a_29 = 2131231139;
    public static final int woman_a_3 = 2131231140;
    public static final int woman_a_30 = 2131231141;
    public static final int woman_a_31 = 2131231142;
    public static final int woman_a_32 = 2131231143;
    public static final int woman_a_33 = 2131231144;
    public static final int woman_a_34 = 2131231145;
    public static final int woman_a_35 = 2131231146;
    public static final int woman_a_36 = 2131231147;
    public static final int woman_a_37 = 2131231148;
    public static final int woman_a_38 = 2131231149;
    public static final int woman_a_39 = 2131231150;
    public static final int woman_a_4 = 2131231151;
    public static final int woman_a_40 = 2131231152;
    public static final int woman_a_41 = 2131231153;
    public static final int woman_a_42 = 2131231154;
    public static final int woman_a_43 = 2131231155;
    public static final int woman_a_44 = 2131231156;
    public static final int woman_a_45 = 2131231157;
    public static final int woman_a_46 = 2131231158;
    public static final int woman_a_47 = 2131231159;
    public static final int woman_a_48 = 2131231160;
    public static final int woman_a_49 = 2131231161;
    public static final int woman_a_5 = 2131231162;
    public static final int woman_a_50 = 2131231163;
    public static final int woman_a_6 = 2131231164;
    public static final int woman_a_7 = 2131231165;
    public static final int woman_a_8 = 2131231166;
    public static final int woman_a_9 = 2131231167;
    /**
     * woman_b begins at 2131231168, one above woman_a_9, and holds 69 names filling 2131231168
     * through 2131231236. The number of names in a family comes from counting its constants, not
     * from its largest suffix.
     */
    public static final int woman_b_1 = 2131231168;
    public static final int woman_b_10 = 2131231169;
    public static final int woman_b_11 = 2131231170;
    public static final int woman_b_12 = 2131231171;
    public static final int woman_b_13 = 2131231172;
    public static final int woman_b_14 = 2131231173;
    public static final int woman_b_15 = 2131231174;
    public static final int woman_b_16 = 2131231175;
    public static final int woman_b_17 = 2131231176;
    public static final int woman_b_18 = 2131231177;
    public static final int woman_b_19 = 2131231178;
    public static final int woman_b_2 = 2131231179;
    public static final int woman_b_20 = 2131231180;
    public static final int woman_b_21 = 2131231181;
    public static final int woman_b_22 = 2131231182;
    public static final int woman_b_23 = 2131231183;
    public static final int woman_b_24 = 2131231184;
    public static final int woman_b_25 = 2131231185;
    public static final int woman_b_26 = 2131231186;
    public static final int woman_b_27 = 2131231187;
    public static final int woman_b_28 = 2131231188;
    public static final int woman_b_29 = 2131231189;
    public static final int woman_b_3 = 2131231190;
    public static final int woman_b_30 = 2131231191;
    public static final int woman_b_31 = 2131231192;
    public static final int woman_b_32 = 2131231193;
    public static final int woman_b_33 = 2131231194;
    public static final int woman_b_34 = 2131231195;
    public static final int woman_b_35 = 2131231196;
    public static final int woman_b_36 = 2131231197;
    public static final int woman_b_37 = 2131231198;
    public static final int woman_b_38 = 2131231199;
    public static final int woman_b_39 = 2131231200;
    public static final int woman_b_4 = 2131231201;
    public static final int woman_b_40 = 2131231202;
    public static final int woman_b_41 = 2131231203;
    public static final int woman_b_42 = 2131231204;
    public static final int woman_b_43 = 2131231205;
    public static final int woman_b_44 = 2131231206;
    public static final int woman_b_45 = 2131231207;
    public static final int woman_b_46 = 2131231208;
    public static final int woman_b_47 = 2131231209;
    public static final int woman_b_48 = 2131231210;
    public static final int woman_b_49 = 2131231211;
    public static final int woman_b_5 = 2131231212;
    public static final int woman_b_50 = 2131231213;
    public static final int woman_b_51 = 2131231214;
    public static final int woman_b_52 = 2131231215;
    public static final int woman_b_53 = 2131231216;
    public static final int woman_b_54 = 2131231217;
    public static final int woman_b_55 = 2131231218;
    public static final int woman_b_56 = 2131231219;
    public static final int woman_b_57 = 2131231220;
    public static final int woman_b_58 = 2131231221;
    public static final int woman_b_59 = 2131231222;
    public static final int woman_b_6 = 2131231223;
    public static final int woman_b_60 = 2131231224;
    public static final int woman_b_61 = 2131231225;
    public static final int woman_b_62 = 2131231226;
    public static final int woman_b_63 = 2131231227;
    public static final int woman_b_64 = 2131231228;
    public static final int woman_b_65 = 2131231229;
    public static final int woman_b_66 = 2131231230;
    public static final int woman_b_67 = 2131231231;
    public static final int woman_b_68 = 2131231232;
    public static final int woman_b_7 = 2131231233;
    /**
     * woman_b_70 sorts after woman_b_7 and before woman_b_8, taking 2131231234; the family's top
     * value, 2131231236, belongs to woman_b_9.
     */
    public static final int woman_b_70 = 2131231234;
    public static final int woman_b_8 = 2131231235;
    public static final int woman_b_9 = 2131231236;
    /**
     * woman_c holds 30 names filling 2131231237 through 2131231266, one above woman_b_9. Together
     * woman_a, woman_b and woman_c make one unbroken run of 149 values, 50 + 69 + 30, from
     * woman_a_1 to woman_c_9.
     */
    public static final int woman_c_1 = 2131231237;
    public static final int woman_c_10 = 2131231238;
    public static final int woman_c_11 = 2131231239;
    public static final int woman_c_12 = 2131231240;
    public static final int woman_c_13 = 2131231241;
    public static final int woman_c_14 = 2131231242;
    public static final int woman_c_15 = 2131231243;
    public static final int woman_c_16 = 2131231244;
    public static final int woman_c_17 = 2131231245;
    public static final int woman_c_18 = 2131231246;
    public static final int woman_c_19 = 2131231247;
    public static final int woman_c_2 = 2131231248;
    public static final int woman_c_20 = 2131231249;
    public static final int woman_c_21 = 2131231250;
    public static final int woman_c_22 = 2131231251;
    public static final int woman_c_23 = 2131231252;
    public static final int woman_c_24 = 2131231253;
    public static final int woman_c_25 = 2131231254;
    public static final int woman_c_26 = 2131231255;
    public static final int woman_c_27 = 2131231256;
    public static final int woman_c_28 = 2131231257;
    public static final int woman_c_29 = 2131231258;
    public static final int woman_c_3 = 2131231259;
    public static final int woman_c_30 = 2131231260;
    public static final int woman_c_4 = 2131231261;
    public static final int woman_c_5 = 2131231262;
    public static final int woman_c_6 = 2131231263;
    public static final int woman_c_7 = 2131231264;
    public static final int woman_c_8 = 2131231265;
    /**
     * woman_c_9 carries the largest value in the table, 2131231266; a new name that sorts after it
     * would take a value above this one under the ascending order the table keeps.
     */
    public static final int woman_c_9 = 2131231266;
}
