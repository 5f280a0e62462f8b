/*
 * Declares the HUD's client config schema with ForgeConfigSpec. One shared builder receives every
 * define call inside a single static initializer and then builds SPEC, which MireTraHud registers
 * and CommandEvents reloads. Each public field is a handle whose value comes from the config
 * attached to SPEC, not from the default passed to define. Settings sit in a General HUD Settings
 * section and a Vitals Overlay Settings section that holds four nested subsections.
 */
package com.miretra.hud;

import net.minecraftforge.common.ForgeConfigSpec;

public class VitalsConfig {
        /**
         * Declared above the static block because static initializers run in text order, and the
         * block needs BUILDER to be assigned already.
         */
        public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        /**
         * Assigned only at the end of the static block, after every define, so the built spec
         * covers all the values declared here.
         */
        public static final ForgeConfigSpec SPEC;

        // Vitals Overlay Ayarları
        public static final ForgeConfigSpec.IntValue X_OFFSET;
        public static final ForgeConfigSpec.IntValue Y_OFFSET;
        public static final ForgeConfigSpec.IntValue BAR_STEP;
        public static final ForgeConfigSpec.IntValue BG_WIDTH;
        public static final ForgeConfigSpec.IntValue BG_HEIGHT;
        public static final ForgeConfigSpec.IntValue ICON_PADDING;
        public static final ForgeConfigSpec.IntValue ICON_SIZE;
        
        // Yazı Ayarları
        public static final ForgeConfigSpec.DoubleValue TEXT_SCALE;
        public static final ForgeConfigSpec.IntValue TEXT_X_OFFSET;
        public static final ForgeConfigSpec.IntValue TEXT_Y_OFFSET;

        // Dış Arkaplan (Outer BG)
        public static final ForgeConfigSpec.BooleanValue OUTER_BG_ENABLED;
        /**
         * Colors are plain strings. A define with a String default only checks the value's type,
         * so any text passes, and parsing the hex ARGB form named in the key comments is left to
         * whoever reads it.
         */
        public static final ForgeConfigSpec.ConfigValue<String> OUTER_BG_COLOR;
        public static final ForgeConfigSpec.IntValue OUTER_BG_PADDING;
        public static final ForgeConfigSpec.ConfigValue<String> OUTER_BORDER_COLOR;

        // Bar Sarmalayıcı (Wrap)
        public static final ForgeConfigSpec.ConfigValue<String> WRAP_BG_COLOR;
        public static final ForgeConfigSpec.ConfigValue<String> WRAP_BORDER_COLOR;

        // Barlar İçin Genel Kenarlık (Outline)
        public static final ForgeConfigSpec.BooleanValue OUTLINE_ENABLED;
        public static final ForgeConfigSpec.ConfigValue<String> OUTLINE_COLOR;
        
        // Modlar (Toggles)
        public static final ForgeConfigSpec.BooleanValue HUD_ENABLED;
        public static final ForgeConfigSpec.BooleanValue CHAT_ENABLED;
        public static final ForgeConfigSpec.BooleanValue TICKER_ENABLED;
        public static final ForgeConfigSpec.BooleanValue CHAT_FORMAT_ENABLED;
        
        // Sohbet ve Ticker Ofsetleri
        public static final ForgeConfigSpec.IntValue CHAT_X_OFFSET;
        public static final ForgeConfigSpec.IntValue CHAT_Y_OFFSET;
        public static final ForgeConfigSpec.IntValue TICKER_X_OFFSET;
        public static final ForgeConfigSpec.IntValue TICKER_Y_OFFSET;

        static {
                // Top-level section. Each push must be matched by a pop, and keys defined between
                // the two are stored under this section's name in the TOML.
                BUILDER.push("General HUD Settings");
                HUD_ENABLED = BUILDER.comment("Modun tüm HUD değişikliklerini aktif eder. Kapatılırsa vanilla HUD geri döner.").define("hudEnabled", true);
                CHAT_ENABLED = BUILDER.comment("Özel sohbet panelini aktif eder.").define("chatEnabled", true);
                TICKER_ENABLED = BUILDER.comment("Üstteki 'Dead Horizon' ticker panelini aktif eder.").define("tickerEnabled", true);
                CHAT_FORMAT_ENABLED = BUILDER.comment("Sohbet mesajlarını 'isim: mesaj' şeklinde formatlar.").define("chatFormatEnabled", true);
                // The chat offsets accept -100 to 2000 with a default of 2, whereas xOffset and
                // yOffset further down start at 0 and cannot be negative.
                CHAT_X_OFFSET = BUILDER.comment("Sohbet panelinin sol taraftan uzaklığı (X ekseni). Negatif değer köşeye daha da yaklaştırır.").defineInRange("chatXOffset", 2, -100, 2000);
                CHAT_Y_OFFSET = BUILDER.comment("Sohbet panelinin üst taraftan uzaklığı (Y ekseni). Negatif değer köşeye daha da yaklaştırır.").defineInRange("chatYOffset", 2, -100, 2000);
                TICKER_X_OFFSET = BUILDER.comment("Ticker panelinin merkezden kaydırma miktarı (0 = tam orta)").defineInRange("tickerXOffset", 0, -1000, 1000);
                // The default of -2 lies inside its -100 to 2000 range, so a negative value is a
                // valid stored setting here.
                TICKER_Y_OFFSET = BUILDER.comment("Ticker panelinin üst taraftan uzaklığı (Y ekseni)").defineInRange("tickerYOffset", -2, -100, 2000);
                BUILDER.pop();

                // Pushed here but popped only by the final pop before build, so the Text, Outer
                // Background, Bar Wrap and Bar Outline sections all nest inside it.
                BUILDER.push("Vitals Overlay Settings");
                
                X_OFFSET = BUILDER.comment("HUD'ın sol taraftan uzaklığı (X ekseni)")
                        .defineInRange("xOffset", 0, 0, 2000);
                Y_OFFSET = BUILDER.comment("HUD'ın alt taraftan uzaklığı (Y ekseni, screenHeight - yOffset)")
                        .defineInRange("yOffset", 125, 0, 2000);
                // Each defineInRange stores its bounds in SPEC. For example, barStep accepts 5
                // through 50 with a default of 15, so a file value of 60 falls outside what the
                // spec accepts.
                BAR_STEP = BUILDER.comment("Barlar arasındaki dikey boşluk")
                        .defineInRange("barStep", 15, 5, 50);
                BG_WIDTH = BUILDER.comment("Barların toplam arkaplan genişliği")
                        .defineInRange("bgWidth", 120, 20, 500);
                BG_HEIGHT = BUILDER.comment("Barların toplam arkaplan yüksekliği")
                        .defineInRange("bgHeight", 11, 5, 50);
                ICON_PADDING = BUILDER.comment("Sol tarafta ikon için bırakılan boşluk")
                        .defineInRange("iconPadding", 14, 0, 50);
                ICON_SIZE = BUILDER.comment("İkon boyutu (piksel)")
                        .defineInRange("iconSize", 8, 1, 32);

                BUILDER.push("Text Settings");
                TEXT_SCALE = BUILDER.comment("Yazı boyutu (ölçeklendirme, örn: 0.8)")
                        .defineInRange("textScale", 0.8, 0.1, 2.0);
                TEXT_X_OFFSET = BUILDER.comment("Yazının barın içindeki yatay konumu (ikon sonrası)")
                        .defineInRange("textXOffset", 85, -500, 500);
                TEXT_Y_OFFSET = BUILDER.comment("Yazının dikey konumu (offset)")
                        .defineInRange("textYOffset", 4, -50, 50);
                BUILDER.pop();

                BUILDER.push("Outer Background");
                // Keys such as enabled, color and borderColor repeat across sections. They stay
                // distinct only because each is defined under a different pushed path, so removing
                // a push would make them collide.
                OUTER_BG_ENABLED = BUILDER.comment("Tüm vitals bölümünün arkasındaki ana arkaplan aktif mi?").define("enabled", true);
                OUTER_BG_COLOR = BUILDER.comment("Dış arkaplan rengi (Hex ARGB)").define("color", "B7090909");
                OUTER_BG_PADDING = BUILDER.comment("Dış arkaplanın kenar boşluğu").defineInRange("padding", 5, 0, 50);
                OUTER_BORDER_COLOR = BUILDER.comment("Dış arkaplan kenarlık rengi (Hex ARGB)").define("borderColor", "FF4A4A45");
                BUILDER.pop();

                BUILDER.push("Bar Wrap Settings");
                WRAP_BG_COLOR = BUILDER.comment("Bar sarmalayıcı (wrap) arkaplan rengi (Hex ARGB)").define("bgColor", "8C000000");
                WRAP_BORDER_COLOR = BUILDER.comment("Bar sarmalayıcı (wrap) kenarlık rengi (Hex ARGB)").define("borderColor", "FF232320");
                BUILDER.pop();

                BUILDER.push("Bar Outline Settings");
                OUTLINE_ENABLED = BUILDER.comment("Barların etrafında çizgi (outline) olsun mu?").define("enabled", true);
                OUTLINE_COLOR = BUILDER.comment("Outline rengi (Hex ARGB)").define("color", "FFC7C4BB");
                BUILDER.pop();

                // Closes Vitals Overlay Settings, balancing the push above so every nested section
                // is closed before SPEC is built.
                BUILDER.pop(); // Vitals Overlay pop
                // Builds SPEC from everything defined above. The field handles return file values
                // once a loaded config is attached, as MireTraHud's registration and
                // CommandEvents' acceptConfig do.
                SPEC = BUILDER.build();
        }
}
