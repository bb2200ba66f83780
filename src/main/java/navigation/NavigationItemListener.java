package navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's item listener; the navigation view dispatches the items itself (CallbackHandler.onMenuItemSelected).
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
