package common.ui.setting.menu.item

import androidx.annotation.DrawableRes

/**
 * One row of the profile and settings menus: its title and icon.
 */
class MenuItem(val title: String, @DrawableRes val iconRes: Int)
