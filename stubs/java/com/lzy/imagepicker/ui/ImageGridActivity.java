/*
 * Stand-in for lzy ImagePicker's grid screen (com.lzy.widget:imagepicker, not served): the device's images
 * (MediaStore), led by a camera tile when ImagePicker shows one; the extra "TAKE" opens the camera at once.
 * Hands back RESULT_CODE_ITEMS with the ImageItem list in "extra_result_items". Where there are no images or
 * no camera app (as under the host), the grid is empty or the screen closes.
 */
package com.lzy.imagepicker.ui;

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

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private final ArrayList<String> paths = new ArrayList<>();
    private final ImagePicker picker = ImagePicker.getInstance();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("TAKE", false)) {
            takePicture();
            return;
        }
        if (picker.isShowCamera()) paths.add(null);
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) paths.add(c.getString(0));
            c.close();
        }
        LinearLayout root = new LinearLayout(this), bar = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this), done = new TextView(this);
        title.setText("图片");
        done.setText("完成");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (picker.isMultiMode()) bar.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setChoiceMode(picker.isMultiMode() ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        int side = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = (ImageView) convertView;
                if (tile == null) {
                    tile = new ImageView(ImageGridActivity.this);
                    tile.setLayoutParams(new AbsListView.LayoutParams(side, side));
                    tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    tile.setPadding(6, 6, 6, 6);
                    StateListDrawable bg = new StateListDrawable();
                    bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.rgb(255, 80, 0)));
                    tile.setBackground(bg);
                }
                if (paths.get(position) == null) {
                    tile.setImageResource(android.R.drawable.ic_menu_camera);
                } else if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, paths.get(position), tile, side, side);
                }
                return tile;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (paths.get(position) == null) {
                grid.setItemChecked(position, false);
                takePicture();
            } else if (!picker.isMultiMode()) {
                finishWith(Collections.singletonList(paths.get(position)));
            } else if (grid.getCheckedItemCount() > picker.getSelectLimit()) {
                grid.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = grid.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) if (checked.get(i)) picked.add(paths.get(i));
            if (!picked.isEmpty()) finishWith(picked);
        });
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (getIntent().getBooleanExtra("TAKE", false)) finish();
            return;
        }
        // The shot is saved in the app's cache directory, whereas ImagePicker saves it in the
        // public camera folder and has it scanned into the gallery.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            finishWith(Collections.singletonList(photo.getAbsolutePath()));
        } else if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }

    private void finishWith(List<String> picked) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : picked) {
            try {
                items.add(new ImageItem(picker.crop(path, getCacheDir())));
            } catch (IOException e) {
                items.add(new ImageItem(path));
            }
        }
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
