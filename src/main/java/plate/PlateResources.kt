package plate

import com.quamedex.plate.R

/** Drawables of the plate styles. */
object PlateResources {
    object Background {
        /**
         * The background of a plate style, or null for a style without one (Unlisted). Black and
         * white plates outside China share the Hong Kong backgrounds.
         */
        fun resourceFor(type: PlateType): Int? = when (type) {
            PlateType.Rus.Single -> R.drawable.plate_rus_1_bg
            PlateType.Eu.Single -> R.drawable.plate_eu_1_bg
            PlateType.China.Black -> R.drawable.plate_cn_black_bg
            PlateType.China.Yellow -> R.drawable.plate_cn_yellow_bg
            PlateType.China.Blue -> R.drawable.plate_cn_blue_bg
            PlateType.China.Green -> R.drawable.plate_cn_green_bg
            PlateType.HongKong.Yellow -> R.drawable.plate_hk_yellow_bg
            PlateType.HongKong.Black, PlateType.Russia.Black, PlateType.Euro.Black,
            PlateType.Classic.Black, PlateType.Simple.Black, PlateType.Basic.Black -> R.drawable.plate_hk_black_bg
            PlateType.HongKong.White, PlateType.Russia.White, PlateType.Euro.White,
            PlateType.Classic.White, PlateType.Simple.White, PlateType.Basic.White -> R.drawable.plate_hk_white_bg
            is PlateType.Unlisted -> null
        }
    }
}
