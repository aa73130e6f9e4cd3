package com.ixneno.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app from the manifest's launcher against the backend
 * replacement, agrees to the privacy dialog as a new user does, lets the splash go on to the main
 * screen, prints the texts shown there and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + AppRun.server().baseUrl());
        Activity splash = AppRun.launch();
        System.out.println("[" + splash.getClass().getSimpleName() + "] privacy dialog: "
                + AppRun.texts(AppRun.latestDialog().getWindow().getDecorView()));
        AppRun.latestDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        Activity main = AppRun.next(10_000);
        AppRun.settle(3000);
        View root = main.getWindow().getDecorView();
        System.out.println("[" + main.getClass().getSimpleName() + "] " + AppRun.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
