package com.dalnoza.game;

public final class R {

    private R() {}

    public static final class color {
        private color() {}
        public static int background = 0x7f05001d;
        public static int black = 0x7f050022;
        public static int powerup_cyan = 0x7f050045;
        public static int projectile_yellow = 0x7f05004e;
        public static int ship_green = 0x7f050055;
        public static int white = 0x7f05005e;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f07005e;
        public static int ic_launcher_foreground = 0x7f07005f;
        public static int ic_launcher_monochrome = 0x7f070060;
    }

    public static final class font {
        private font() {}
        public static int exo2_bold = 0x7f080000;
        public static int exo2_regular = 0x7f080001;
        public static int orbitron_bold = 0x7f080002;
        public static int orbitron_regular = 0x7f080003;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class raw {
        private raw() {}
        // --- Background music ---
        public static int bgm_dalnoza_combat_loop = 0x7f0e0000;
        public static int bgm_dalnoza_hangar = 0x7f0e0001;
        public static int bgm_boss = 0x7f0e0002;
        public static int bgm_corruption_combat_loop = 0x7f0e0003;
        public static int bgm_corruption_hangar = 0x7f0e0004;
        public static int bgm_desert = 0x7f0e0005;
        public static int bgm_heart_to_heart = 0x7f0e0006;
        public static int bgm_normal_combat_loop = 0x7f0e0007;
        public static int bgm_normal_hangar = 0x7f0e0008;

        public static int keep = 0x7f0e0009;

        public static int sfx_asteroid_break = 0x7f0e000a;
        public static int sfx_belt_beat_hi = 0x7f0e000b;
        public static int sfx_belt_beat_lo = 0x7f0e000c;
        public static int sfx_belt_break_lge = 0x7f0e000d;
        public static int sfx_belt_break_med = 0x7f0e000e;
        public static int sfx_belt_break_sml = 0x7f0e000f;
        public static int sfx_belt_coin = 0x7f0e0010;
        public static int sfx_belt_crystal_fire = 0x7f0e0011;
        public static int sfx_belt_crystal_hit = 0x7f0e0012;
        public static int sfx_belt_crystal_shatter = 0x7f0e0013;
        public static int sfx_belt_death = 0x7f0e0014;
        public static int sfx_belt_fire = 0x7f0e0015;
        public static int sfx_boss_spawn = 0x7f0e0016;

        public static int sfx_crystal_activate = 0x7f0e0017;
        public static int sfx_crystal_glow = 0x7f0e0018;
        public static int sfx_crystal_orb = 0x7f0e0019;
        public static int sfx_desert_enemy_gun = 0x7f0e001a;
        public static int sfx_enemy_death = 0x7f0e001b;
        public static int sfx_evolution = 0x7f0e001c;
        public static int sfx_explosion = 0x7f0e001d;
        public static int sfx_intro_drone = 0x7f0e001e;
        public static int sfx_intro_swell = 0x7f0e001f;

        public static int sfx_launch = 0x7f0e0020;
        public static int sfx_lucky_star_bounce = 0x7f0e0021;
        public static int sfx_lucky_star_select = 0x7f0e0022;
        public static int sfx_near_miss = 0x7f0e0023;
        public static int sfx_phoenix_revive = 0x7f0e0024;
        public static int sfx_pilot_recruit = 0x7f0e0025;
        public static int sfx_player_death = 0x7f0e0026;
        public static int sfx_player_hit = 0x7f0e0027;
        public static int sfx_powerup_pickup = 0x7f0e0028;
        public static int sfx_radio_corrupted = 0x7f0e0029;

        public static int sfx_radio_crackle = 0x7f0e002a;
        public static int sfx_shield_break = 0x7f0e002b;
        public static int sfx_shield_hit = 0x7f0e002c;
        public static int sfx_slot_jackpot = 0x7f0e002d;

        public static int sfx_slot_spin = 0x7f0e002e;
        public static int sfx_slot_win = 0x7f0e002f;
        public static int sfx_tank_shot = 0x7f0e0030;
        public static int sfx_text_tick = 0x7f0e0031;
        public static int sfx_ui_purchase = 0x7f0e0032;

        public static int sfx_ui_swipe = 0x7f0e0033;
        public static int sfx_ui_tap = 0x7f0e0034;
        public static int sfx_ui_upgrade_select = 0x7f0e0035;

        // --- Weapon sounds ---
        public static int sfx_weapon_autonomous_ace = 0x7f0e0036;
        public static int sfx_weapon_cluster_bomb = 0x7f0e0037;
        public static int sfx_weapon_drone = 0x7f0e0038;
        public static int sfx_weapon_energy_saw = 0x7f0e0039;
        public static int sfx_weapon_flak_barrage = 0x7f0e003a;

        public static int sfx_weapon_flak_cannon = 0x7f0e003b;
        public static int sfx_weapon_frost_ring = 0x7f0e003c;
        public static int sfx_weapon_homing_missiles = 0x7f0e003d;
        public static int sfx_weapon_hunter_killer = 0x7f0e003e;
        public static int sfx_weapon_ion_orbiters = 0x7f0e003f;

        public static int sfx_weapon_jackpot_mines = 0x7f0e0040;
        public static int sfx_weapon_leech_burst = 0x7f0e0041;
        public static int sfx_weapon_lingering_nova = 0x7f0e0042;
        public static int sfx_weapon_needle_gun = 0x7f0e0043;
        public static int sfx_weapon_nova_blast = 0x7f0e0044;

        public static int sfx_weapon_oblivion_beam = 0x7f0e0045;
        public static int sfx_weapon_phoenix_flare = 0x7f0e0046;
        public static int sfx_weapon_pulse_cannon = 0x7f0e0047;
        public static int sfx_weapon_railgun = 0x7f0e0048;

        public static int sfx_weapon_scatter_shot = 0x7f0e0049;
        public static int sfx_weapon_siphon_needles = 0x7f0e004a;
        public static int sfx_weapon_solar_storm = 0x7f0e004b;

        public static int sfx_weapon_space_mines = 0x7f0e004c;
        public static int sfx_weapon_storm_cannon = 0x7f0e004d;
        public static int sfx_weapon_warp_saw = 0x7f0e004e;

        public static int sfx_yen_pickup = 0x7f0e004f;

    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0f001c;
    }

    public static final class style {
        private style() {}
        public static int Theme_DalnoZa = 0x7f10010a;
    }
}
