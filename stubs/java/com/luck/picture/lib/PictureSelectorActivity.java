/*
 * Stand-in for PictureSelector v2's album screen (JitPack only): the device's media of the chosen kind (MediaStore,
 * within queryMaxFileSize, gifs only if allowed), the given selection ticked. Where there is none (as under the
 * host) the grid is empty; backing out reports onCancel.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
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

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final String[][] MEDIA_TYPES = {{"1", "3"}, {"1"}, {"3"}, {"2"}};
    private final List<LocalMedia> media = new ArrayList<>();
    private PictureSelectionModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = PictureSelectionModel.current;
        List<String> args = new ArrayList<>(Arrays.asList(MEDIA_TYPES[model.chooseMode]));
        String where = MediaStore.Files.FileColumns.MEDIA_TYPE + (args.size() > 1 ? " IN (?,?)" : " = ?");
        if (model.queryMaxFileSizeMb > 0) {
            where += " AND " + MediaStore.Files.FileColumns.SIZE + " <= ?";
            args.add(String.valueOf(model.queryMaxFileSizeMb * 1024L * 1024L));
        }
        if (!model.gif) {
            where += " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " != ?";
            args.add("image/gif");
        }
        // The query runs on the main thread before the screen is built, whereas PictureSelector
        // loads its media in the background and fills the grid as it arrives.
        Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE},
                where, args.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) media.add(new LocalMedia(c.getString(0), c.getString(1)));
            c.close();
        }
        LinearLayout root = new LinearLayout(this), bar = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this), done = new TextView(this);
        title.setText("相机胶卷");
        done.setText("完成");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        int side = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new ArrayAdapter<LocalMedia>(this, 0, media) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = (ImageView) convertView;
                if (tile == null) {
                    tile = new ImageView(PictureSelectorActivity.this);
                    tile.setLayoutParams(new AbsListView.LayoutParams(side, side));
                    tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    tile.setPadding(6, 6, 6, 6);
                    StateListDrawable bg = new StateListDrawable();
                    bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.rgb(255, 80, 0)));
                    tile.setBackground(bg);
                }
                if (model.engine != null) model.engine.loadGridImage(PictureSelectorActivity.this, media.get(position).getPath(), tile);
                return tile;
            }
        });
        for (LocalMedia picked : model.selection) {
            for (int i = 0; i < media.size(); i++) if (media.get(i).getPath().equals(picked.getPath())) grid.setItemChecked(i, true);
        }
        int max = model.selectionMode == 1 ? 1 : model.maxSelectNum;
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (model.selectionMode == 1 && model.singleDirectReturn) {
                deliver(Collections.singletonList(media.get(position)));
            } else if (grid.getCheckedItemCount() > max) {
                grid.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            List<LocalMedia> picked = new ArrayList<>();
            SparseBooleanArray checked = grid.getCheckedItemPositions();
            for (int i = 0; i < media.size(); i++) if (checked.get(i)) picked.add(media.get(i));
            if (picked.size() >= Math.max(model.minSelectNum, model.returnEmpty ? 0 : 1)) {
                deliver(picked);
            } else {
                Toast.makeText(this, "至少选择" + Math.max(model.minSelectNum, 1) + "个", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @SuppressWarnings("unchecked")
    private void deliver(List<LocalMedia> picked) {
        finish();
        model.listener.onResult(picked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        model.listener.onCancel();
    }
}
