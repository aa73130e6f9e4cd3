package com.obmebex.base.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.SingleRequest;
import com.ixneno.app.AppRun;
import com.ixneno.app.ui.main.MainActivity;
import com.obmebex.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The home page's product rows hand each product's image URL to Glide (through EasyGlide). */
@RunWith(RobolectricTestRunner.class)
public class ProductAdapterTest {

    @Test
    public void productImageIsLoadedFromItsUrl() throws Exception {
        AppRun.server();
        MainActivity main = (MainActivity) AppRun.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView products = main.findViewById(R.id.productList);
        AppRun.waitFor(() -> products.getChildCount() > 0, 10_000);
        String url = ((ProductAdapter) products.getAdapter()).getData().get(0).getImgUrl();
        ImageView image = products.getChildAt(0).findViewById(R.id.productImg);
        // Glide keeps the request it runs for a view in the view's tag; its model is what was loaded.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        AppRun.waitFor(() -> {
            Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            try {
                return request instanceof SingleRequest && url.equals(model.get(request));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 10_000);
    }
}
