package plate

/**
 * The region a plate style belongs to. PlateEditViewModel maps the ordinals to names, icons and
 * country codes (0 China, 1 Hong Kong, 4 United States, 5 Singapore, 6 Malaysia, 7 Vietnam,
 * 8 Russia), so the order is fixed; the saved choice is the toString() (the constant name).
 */
enum class PlateRegion {
    China,
    HongKong,
    Macao,
    Taiwan,
    UnitedStates,
    Singapore,
    Malaysia,
    Vietnam,
    Russia,
    Europe
}
