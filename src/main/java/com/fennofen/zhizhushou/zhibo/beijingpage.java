/*
 * Shows a fixed set of drawable images in a two-column staggered grid and can save one of them to
 * the shared image collection. The grid is filled by ImageAdapter, which receives this activity
 * twice. Saving goes through saveImage, which decodes the drawable and writes it as a JPEG through
 * MediaStore. pendingImageRes carries an image id across a permission request, and
 * onRequestPermissionsResult saves it once request 1001 is granted.
 */
package com.fennofen.zhizhushou.zhibo;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import photo.ImageAdapter;

public class beijingpage extends zhiyabasepage {
    /**
     * Drawable ids shown in the grid, in display order. Arrays.asList returns a fixed-size list
     * backed by an array.
     */
    public final List<Integer> imageIds = Arrays.asList(
            R.drawable.beijing1,
            R.drawable.beijing2,
            R.drawable.beijing3,
            R.drawable.beijing4,
            R.drawable.beijing5,
            R.drawable.beijing6,
            R.drawable.beijing7,
            R.drawable.beijing5,
            R.drawable.beijing9,
            R.drawable.beijing8,
            R.drawable.beijing10
    );

    /**
     * -1 means no image is waiting for permission. The permission callback saves only when this
     * holds a real id, and resets it to -1 afterwards.
     */
    public int pendingImageRes = -1;
    /**
     * Hidden just before a pending save runs after permission is granted.
     */
    public RelativeLayout saveLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scrollpage1);
        bottomMenu = findViewById(R.id.bottomMenu);

        // 设置返回按钮点击事件
        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        saveLayout = findViewById(R.id.saveLayout);

        RecyclerView imageList = findViewById(R.id.imageList);
        // Two columns filled vertically, so images of different heights stagger instead of lining
        // up in rows.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        imageList.setLayoutManager(layoutManager);

        ImageAdapter adapter = new ImageAdapter(this, this, imageIds);
        imageList.setAdapter(adapter);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Every click that reaches this method closes the page. The back button is the only view
        // this class registers.
        finish();
    }

    /**
     * Decodes the resource at full size, inserts a new image row in MediaStore and streams the
     * bitmap into it as JPEG at quality 100. Any exception during the insert or write is printed
     * and reported with a failure toast.
     */
    public final void saveImage(int imageResId) {
        // 从资源解码位图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId);

        // 为图片生成一个简单的文件名
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        try {
            OutputStream out;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH is only honoured from Android 10 (Q). On older versions the row gets
            // no subfolder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用MediaStore API保存到通用图片目录
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/MyGalleryApp");
            }

            Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null insert result writes nothing and shows no toast at all.
            if (imageUri != null) {
                out = getContentResolver().openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (out != null) {
                    out.close();
                }
                Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        // Check if the request code matches our permission request
        if (requestCode == 1001) {
            // Check if the permission was granted
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    pendingImageRes != -1) {

                // Hide the save layout before saving the image
                saveLayout.setVisibility(View.GONE);
                saveImage(pendingImageRes);
                // Cleared so that a later grant does not save the same image again.
                pendingImageRes = -1;
            } else {
                // Permission denied handling
                Toast.makeText(this, "没有权限，无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
