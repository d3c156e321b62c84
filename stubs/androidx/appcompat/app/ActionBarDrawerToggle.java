// A stand-in for androidx.appcompat.app.ActionBarDrawerToggle, because no registry here serves AndroidX AppCompat.
// Puts a three-bar button on the toolbar that opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // The close description is never applied and the open one stays whatever the drawer state,
        // unlike AndroidX, which switches between them as the drawer opens and closes.
        toolbar.setNavigationContentDescription(openDrawerContentDescRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    public void syncState() {
        // This is always a fixed white three-bar icon, unlike AndroidX, whose icon morphs into an
        // arrow as the drawer opens.
        toolbar.setNavigationIcon(new MenuIcon(toolbar.getResources().getDisplayMetrics().density));
    }

    private static final class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MenuIcon(float density) {
            this.density = density;
            paint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().exactCenterX() - 9 * density;
            float top = getBounds().exactCenterY() - 7 * density;
            for (int i = 0; i < 3; i++) {
                canvas.drawRect(left, top + i * 6 * density, left + 18 * density, top + (i * 6 + 2) * density, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
