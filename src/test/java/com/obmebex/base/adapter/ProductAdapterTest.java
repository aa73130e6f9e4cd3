package com.obmebex.base.adapter;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.ixneno.app.AppRun;
import com.ixneno.app.ui.main.MainActivity;
import com.obmebex.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The home page's product rows hand each product's image URL to Glide (through EasyGlide). */
@RunWith(RobolectricTestRunner.class)
public class ProductAdapterTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void productImageIsLoadedFromItsUrl() throws Exception {
        Map<Object, Object> loaded = new ConcurrentHashMap<>();
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                if (target instanceof ViewTarget) loaded.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));
        AppRun.server();
        MainActivity main = (MainActivity) AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView products = main.findViewById(R.id.productList);
        AppRun.waitFor(() -> products.getChildCount() > 0, 10_000);
        String url = ((ProductAdapter) products.getAdapter()).getData().get(0).getImgUrl();
        ImageView image = products.getChildAt(0).findViewById(R.id.productImg);
        AppRun.waitFor(() -> url.equals(loaded.get(image)), 10_000);
        Drawable shown = image.getDrawable();
        assertNotNull(shown);
    }
}
