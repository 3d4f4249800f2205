/*
 * Inflates every generated view binding class found next to ItemBannerBinding and checks that its
 * root and each bound view field are non-null. The classes are found by listing the compiled
 * classes folder, and each one is inflated reflectively under the app theme.
 */
package ggg.dd.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import movie.free.hd.asia.R;
import testing.AppTest;

public class BindingsTest extends AppTest {
    /** Every binding inflates its layout, which holds each bound view with the bound type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // Listing the folder only works while the classes lie in a directory on disk rather than
        // in a jar.
        File folder = new File(ItemBannerBinding.class.getResource("ItemBannerBinding.class").toURI()).getParentFile();
        int count = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("ggg.dd.databinding." + name.replace(".class", ""));
            ViewBinding binding;
            try {
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException e) {
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getFields()) {
                // Only instance fields of a View type are bound views; static fields are skipped.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + " " + field.getName(), field.get(binding));
                }
            }
            count++;
        }
        // The lower bound keeps the test from passing when few or no bindings are found.
        assertTrue(count >= 63);
    }
}
