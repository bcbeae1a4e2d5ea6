/*
 * Stand-in for EasyPhotos' album screen (JitPack only): a grid of the device's images (MediaStore) to tick up to
 * "count" of, or, for the camera, the system camera app. Where there are no images or no camera app (as under
 * the host), the grid is empty or the screen closes.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class EasyPhotosActivity extends Activity {
    private static ImageEngine engine;
    private static SelectCallback callback;
    private final ArrayList<String> paths = new ArrayList<>();
    private File photo;

    public static void start(Activity from, boolean camera, int count, boolean singleCheckedBack, ImageEngine engine,
                             SelectCallback callback) {
        EasyPhotosActivity.engine = engine;
        EasyPhotosActivity.callback = callback;
        from.startActivity(new Intent(from, EasyPhotosActivity.class).putExtra("camera", camera)
                .putExtra("count", count).putExtra("singleCheckedBack", singleCheckedBack));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("camera", false)) {
            takePicture();
            return;
        }
        int count = getIntent().getIntExtra("count", 1);
        boolean singleBack = count == 1 && getIntent().getBooleanExtra("singleCheckedBack", false);
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) paths.add(c.getString(0));
            c.close();
        }
        LinearLayout root = new LinearLayout(this), bar = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this), done = new TextView(this), empty = new TextView(this);
        title.setText("所有图片");
        done.setText("完成");
        empty.setText("没有图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        int side = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = (ImageView) convertView;
                if (tile == null) {
                    tile = new ImageView(EasyPhotosActivity.this);
                    tile.setLayoutParams(new AbsListView.LayoutParams(side, side));
                    tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    tile.setPadding(6, 6, 6, 6);
                    StateListDrawable bg = new StateListDrawable();
                    bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.rgb(255, 80, 0)));
                    tile.setBackground(bg);
                }
                if (engine != null) engine.loadPhoto(EasyPhotosActivity.this, paths.get(position), tile);
                return tile;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (singleBack) {
                finishWith(new ArrayList<>(Collections.singletonList(paths.get(position))));
            } else if (grid.getCheckedItemCount() > count) {
                grid.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选择" + count + "张", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = grid.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) if (checked.get(i)) picked.add(paths.get(i));
            if (!picked.isEmpty()) finishWith(picked);
        });
        root.addView(bar);
        root.addView(empty);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        grid.setEmptyView(empty);
        setContentView(root);
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            finishWith(new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        } else {
            finish();
        }
    }

    private void finishWith(ArrayList<String> picked) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : picked) photos.add(new Photo(path));
        SelectCallback cb = callback;
        callback = null;
        engine = null;
        finish();
        // isOriginal is always false in this stub, whereas EasyPhotos reports whether the user
        // ticked its original-image option.
        if (cb != null) cb.onResult(photos, picked, false);
    }
}
