package torvevia.java.app.classicalmusicringtones;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_on=0x7f020001;
        public static final int banner_background=0x7f020002;
        public static final int banner_logo=0x7f020003;
        public static final int banner_staff=0x7f020004;
        public static final int banner_violin=0x7f020005;
        public static final int btn_play=0x7f020006;
        public static final int btn_stop=0x7f020007;
        public static final int char_0=0x7f020008;
        public static final int char_1=0x7f020009;
        public static final int char_2=0x7f02000a;
        public static final int char_3=0x7f02000b;
        public static final int char_4=0x7f02000c;
        public static final int char_5=0x7f02000d;
        public static final int char_6=0x7f02000e;
        public static final int char_7=0x7f02000f;
        public static final int char_8=0x7f020010;
        public static final int char_9=0x7f020011;
        public static final int char__=0x7f020012;
        public static final int char_a=0x7f020013;
        public static final int char_b=0x7f020014;
        public static final int char_c=0x7f020015;
        public static final int char_comma=0x7f020016;
        public static final int char_d=0x7f020017;
        public static final int char_dot=0x7f020018;
        public static final int char_e=0x7f020019;
        public static final int char_f=0x7f02001a;
        public static final int char_g=0x7f02001b;
        public static final int char_h=0x7f02001c;
        public static final int char_i=0x7f02001d;
        public static final int char_j=0x7f02001e;
        public static final int char_k=0x7f02001f;
        public static final int char_l=0x7f020020;
        public static final int char_leftparenthesis=0x7f020021;
        public static final int char_m=0x7f020022;
        public static final int char_n=0x7f020023;
        public static final int char_o=0x7f020024;
        public static final int char_overline=0x7f020025;
        public static final int char_p=0x7f020026;
        public static final int char_q=0x7f020027;
        public static final int char_r=0x7f020028;
        public static final int char_rightparenthesis=0x7f020029;
        public static final int char_s=0x7f02002a;
        public static final int char_space=0x7f02002b;
        public static final int char_t=0x7f02002c;
        public static final int char_u=0x7f02002d;
        public static final int char_underline=0x7f02002e;
        public static final int char_v=0x7f02002f;
        public static final int char_w=0x7f020030;
        public static final int char_x=0x7f020031;
        public static final int char_y=0x7f020032;
        public static final int char_z=0x7f020033;
        public static final int default_icon=0x7f020034;
        public static final int l_bach=0x7f020035;
        public static final int l_beethoven=0x7f020036;
        public static final int l_bizet=0x7f020037;
        public static final int l_brahms=0x7f020038;
        public static final int l_chopin=0x7f020039;
        public static final int l_grieg=0x7f02003a;
        public static final int l_jstraussii=0x7f02003b;
        public static final int l_liszt=0x7f02003c;
        public static final int l_mendelssohn=0x7f02003d;
        public static final int l_mozart=0x7f02003e;
        public static final int l_offenbach=0x7f02003f;
        public static final int l_orff=0x7f020040;
        public static final int l_pachelbel=0x7f020041;
        public static final int l_paganini=0x7f020042;
        public static final int l_ravel=0x7f020043;
        public static final int l_rossini=0x7f020044;
        public static final int l_rstrauss=0x7f020045;
        public static final int l_tchaikovsky=0x7f020046;
        public static final int l_vivaldi=0x7f020047;
        public static final int l_wagner=0x7f020048;
        public static final int menu_icon=0x7f020049;
        public static final int nothing=0x7f02004a;
        public static final int splash=0x7f02004b;
        public static final int splash_h=0x7f02004c;
    }
    public static final class id {
        public static final int icontext=0x7f070000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class raw {
        public static final int a_jesu_joy_of_mans_desiring=0x7f040000;
        public static final int a_toccata=0x7f040001;
        public static final int b_5th_symphony=0x7f040002;
        public static final int b_9th_symphony=0x7f040003;
        public static final int b_fur_elise=0x7f040004;
        public static final int b_moonlight_sonata=0x7f040005;
        public static final int b_moonlight_sonata_3rd_movement=0x7f040006;
        public static final int c_carmen=0x7f040007;
        public static final int d_hungarian_dance_num_5=0x7f040008;
        public static final int e_fantasie_impromptu=0x7f040009;
        public static final int e_grande_valse_brillante=0x7f04000a;
        public static final int e_polonaise_military=0x7f04000b;
        public static final int f_peer_gynt_suite=0x7f04000c;
        public static final int g_blue_danube_1=0x7f04000d;
        public static final int g_blue_danube_2=0x7f04000e;
        public static final int h_hungarian_rhapsody_1=0x7f04000f;
        public static final int h_hungarian_rhapsody_2=0x7f040010;
        public static final int i_wedding_march=0x7f040011;
        public static final int j_25th_symphony=0x7f040012;
        public static final int j_40th_symphony=0x7f040013;
        public static final int j_eine_kleine_nachtmusik=0x7f040014;
        public static final int j_turkish_march=0x7f040015;
        public static final int k_french_cancan=0x7f040016;
        public static final int l_carmina_burana_1=0x7f040017;
        public static final int l_carmina_burana_2=0x7f040018;
        public static final int m_canon_in_d=0x7f040019;
        public static final int n_la_campanella=0x7f04001a;
        public static final int o_bolero=0x7f04001b;
        public static final int p_the_barber_of_seville_1=0x7f04001c;
        public static final int p_the_barber_of_seville_2=0x7f04001d;
        public static final int p_thieving_magpie=0x7f04001e;
        public static final int p_william_tell=0x7f04001f;
        public static final int q_also_sprach_zarathustra=0x7f040020;
        public static final int r_dance_of_the_sugar_plum_fairy=0x7f040021;
        public static final int r_valse_des_fleurs=0x7f040022;
        public static final int s_spring=0x7f040023;
        public static final int t_bridal_chorus=0x7f040024;
        public static final int t_ride_of_the_valkyries_1=0x7f040025;
        public static final int t_ride_of_the_valkyries_2=0x7f040026;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
