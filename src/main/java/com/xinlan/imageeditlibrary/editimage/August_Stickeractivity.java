/*
 * Lets the user place stickers on a photo and save the result as a new JPEG file. onCreate decodes
 * the image named by TempFiles.photoFile into an image view, wires every toolbar button and
 * catalogue item to the one shared onClick, and gives the sticker view four icon actions. In
 * onClick, a toolbar tap shows one horizontal strip and hides the other four, and an item tap adds
 * a fresh DrawableSticker built from the mipmap image that matches the item's id. The save tap
 * passes the sticker view's result bitmap and a new file to BitmapSaver.save. If that succeeds,
 * the source photo is deleted, a preference flag is written and control returns to the edit
 * activity; if it fails, the screen stays put so the user can try again.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b4.ActionHandler;
import b4.BitmapSaver;
import b4.DrawableSticker;
import b4.StickerAction;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.zoomsticker.ScaleHandler;
import com.xinlan.imageeditlibrary.editimage.zoomsticker.StickerViewn;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import u3.TempFiles;
import w.ModeAction;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Implementing View.OnClickListener lets one onClick serve the save text, the five toolbar
 * buttons, the five scroll strips and all 101 catalogue items (19 suit, 17 g, 22 h, 13 mus and 30
 * b views). The back button is the one view with its own anonymous listener.
 */
public class August_Stickeractivity extends Activity implements View.OnClickListener {

    /**
     * Shows the doubled copy made in onCreate, not photoBitmap itself.
     */
    public ImageView photoView;        //照片
    /**
     * Holds the photo at the size it was decoded from TempFiles.photoFile. After onCreate has made
     * the doubled copy from it, nothing in this class reads it again.
     */
    public Bitmap photoBitmap;         //照片位图

    /**
     * Because it is static, the path set by the latest save tap belongs to the class rather than
     * to one activity instance. It is assigned before the bitmap is written, so after a failed
     * write it still names the empty file created for that attempt.
     */
    public static File savedFile;              //保存文件

    /**
     * Collects the stickers added by item taps. Its icon actions, lock flag and border flag are
     * set once in onCreate, and its getResultBitmap output is what the save branch writes to disk.
     */
    public StickerViewn stickerView;     //贴纸视图
    /**
     * Starts INVISIBLE and is not made visible anywhere in this class. Its listener returns to the
     * edit activity without saving.
     */
    public View backButton;
    /**
     * Serves as the save button. It is hidden while a save runs and shown again only when the
     * write throws.
     */
    public TextView saveText;

    /**
     * Each toolbar button reveals exactly one strip in onClick: suit shows suitScroll, hair shows
     * capScroll, glass shows glassScroll, mus shows stickerScroll and beard shows frameScroll. Any
     * new button needs both a listener in onCreate and a branch in onClick.
     */
    public ImageView suitButton, hairButton, glassButton, musButton, beardButton;          //工具栏
    /**
     * After any toolbar tap, exactly one of these five strips is VISIBLE. The other four are GONE,
     * so they take up no layout space.
     */
    public HorizontalScrollView suitScroll, capScroll, glassScroll, stickerScroll, frameScroll;

    //工具列表上的选项
    public ImageView suitItem1, suitItem2, suitItem3, suitItem4, suitItem5, suitItem6, suitItem7, suitItem8, suitItem9,
            suitItem10, suitItem11, suitItem12, suitItem13, suitItem14, suitItem15, suitItem16, suitItem17, suitItem18, suitItem19;
    /**
     * Like the other item fields, these are used only in onCreate to attach the listener. onClick
     * matches taps by view id, not by field, so R.id.gN adds R.mipmap.august_gN whichever field
     * holds the view.
     */
    public ImageView frameItem1, frameItem2, frameItem3, frameItem4, frameItem5, frameItem6, frameItem7, frameItem8, frameItem9,
            frameItem10, frameItem11, frameItem12, frameItem13, frameItem14, frameItem15, frameItem16, frameItem17;
    /**
     * These hold the views R.id.h1 to R.id.h22, whose taps add R.mipmap.august_h1 to august_h22.
     */
    public ImageView stickerItem1, stickerItem2, stickerItem3, stickerItem4, stickerItem5, stickerItem6, stickerItem7, stickerItem8, stickerItem9,
            stickerItem10, stickerItem11, stickerItem12, stickerItem13, stickerItem14, stickerItem15, stickerItem16, stickerItem17, stickerItem18, stickerItem19,
            stickerItem20, stickerItem21, stickerItem22;

    /**
     * These hold R.id.mus1 to R.id.mus13, whose taps add R.mipmap.august_m1 to august_m13. The
     * image names use m, not mus.
     */
    public ImageView musItem1, musItem2, musItem3, musItem4, musItem5, musItem6, musItem7, musItem8, musItem9,
            musItem10, musItem11, musItem12, musItem13;

    /**
     * These hold R.id.b1 to R.id.b30, whose taps add R.mipmap.august_b1 to august_b30.
     */
    public ImageView decorItem1, decorItem2, decorItem3, decorItem4, decorItem5, decorItem6, decorItem7, decorItem8, decorItem9,
            decorItem10, decorItem11, decorItem12, decorItem13, decorItem14, decorItem15, decorItem16, decorItem17, decorItem18, decorItem19,
            decorItem20, decorItem21, decorItem22, decorItem23, decorItem24, decorItem25, decorItem26, decorItem27, decorItem28, decorItem29, decorItem30;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.august_stickeractivit);

        // The cast needs the layout's R.id.sticker view to be a StickerViewn; any other view type
        // throws ClassCastException here.
        stickerView = (StickerViewn) findViewById(R.id.sticker);
        saveText = (TextView) findViewById(R.id.save);

        // Save taps reach the R.id.save branch at the end of onClick's if/else chain.
        saveText.setOnClickListener(this);

        backButton =  findViewById(R.id.back_btn);
        // Hidden from the start, so a user cannot leave by this route unless something else makes
        // the button visible.
        backButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Going back starts the edit activity and finishes this one, dropping every
                // sticker placed so far. No file is written and TempFiles.photoFile is left alone.
                Intent intent = new Intent(August_Stickeractivity.this, August_EditImageActivityAugust.class);
                startActivity(intent);
                finish();
            }
        });

        // The id comes from a library's R class rather than the app's own, so the inflated layout
        // must contain a view carrying that library id.
        photoView = (ImageView)findViewById(com.applovin.sdk.R.id.image);
        // TempFiles.photoFile must name a readable image before this activity starts.
        // String.valueOf turns a null File into the text "null", and BitmapFactory.decodeFile
        // returns null for any path it cannot decode. In either case the getWidth call on the next
        // line throws NullPointerException.
        photoBitmap = BitmapFactory.decodeFile(String.valueOf(TempFiles.photoFile));
        // The view shows a copy with twice the decoded width and height, made with bilinear
        // filtering. For example, a 600x400 photo is displayed from a 1200x800 bitmap, which takes
        // four times the pixel memory of the original.
        Bitmap getScaledBitmap = Bitmap.createScaledBitmap(photoBitmap, photoBitmap.getWidth() * 2, photoBitmap.getHeight() * 2, true);
        photoView.setImageBitmap(getScaledBitmap);

        // Five toolbar buttons. Each tap switches which item strip is visible and adds no sticker.
        suitButton = findViewById(R.id.suit);
        hairButton = findViewById(R.id.hair);
        glassButton = findViewById(R.id.glass);
        musButton = findViewById(R.id.mus);
        beardButton = findViewById(R.id.beard);

        suitButton.setOnClickListener(this);
        hairButton.setOnClickListener(this);
        glassButton.setOnClickListener(this);
        musButton.setOnClickListener(this);
        beardButton.setOnClickListener(this);

        // Five strips that hold the catalogue items. The field names do not always match the
        // button that reveals them: hair opens capScroll, mus opens stickerScroll and beard opens
        // frameScroll.
        suitScroll = (HorizontalScrollView) findViewById(R.id.scroll_suit);
        capScroll = (HorizontalScrollView) findViewById(R.id.scroll_cap);
        glassScroll = (HorizontalScrollView) findViewById(R.id.scroll_glass);
        stickerScroll = (HorizontalScrollView) findViewById(R.id.scroll_sticker);
        frameScroll = (HorizontalScrollView) findViewById(R.id.scroll_frame);

        // The scroll strips are given the shared listener, but onClick has no branch for their
        // ids, so a tap on the strip itself falls through the whole chain.
        suitScroll.setOnClickListener(this);
        capScroll.setOnClickListener(this);
        glassScroll.setOnClickListener(this);
        stickerScroll.setOnClickListener(this);
        frameScroll.setOnClickListener(this);

        // Each R.id.suitN pairs with R.mipmap.august_dN in onClick, for N from 1 to 19. The ids
        // here and the branches there must stay in step, since a listener on an id with no branch
        // adds nothing when tapped.
        suitItem1 = (ImageView) findViewById(R.id.suit1);
        suitItem2 = (ImageView) findViewById(R.id.suit2);
        suitItem3 = (ImageView) findViewById(R.id.suit3);
        suitItem4 = (ImageView) findViewById(R.id.suit4);
        suitItem5 = (ImageView) findViewById(R.id.suit5);
        suitItem6 = (ImageView) findViewById(R.id.suit6);
        suitItem7 = (ImageView) findViewById(R.id.suit7);
        suitItem8 = (ImageView) findViewById(R.id.suit8);
        suitItem9 = (ImageView) findViewById(R.id.suit9);
        suitItem10 = (ImageView) findViewById(R.id.suit10);
        suitItem11 = (ImageView) findViewById(R.id.suit11);
        suitItem12 = (ImageView) findViewById(R.id.suit12);
        suitItem13 = (ImageView) findViewById(R.id.suit13);
        suitItem14 = (ImageView) findViewById(R.id.suit14);
        suitItem15 = (ImageView) findViewById(R.id.suit15);
        suitItem16 = (ImageView) findViewById(R.id.suit16);
        suitItem17 = (ImageView) findViewById(R.id.suit17);
        suitItem18 = (ImageView) findViewById(R.id.suit18);
        suitItem19 = (ImageView) findViewById(R.id.suit19);


        suitItem1.setOnClickListener(this);
        suitItem2.setOnClickListener(this);
        suitItem3.setOnClickListener(this);
        suitItem4.setOnClickListener(this);
        suitItem5.setOnClickListener(this);
        suitItem6.setOnClickListener(this);
        suitItem7.setOnClickListener(this);
        suitItem8.setOnClickListener(this);
        suitItem9.setOnClickListener(this);
        suitItem10.setOnClickListener(this);
        suitItem11.setOnClickListener(this);
        suitItem12.setOnClickListener(this);
        suitItem13.setOnClickListener(this);
        suitItem14.setOnClickListener(this);
        suitItem15.setOnClickListener(this);
        suitItem16.setOnClickListener(this);
        suitItem17.setOnClickListener(this);
        suitItem18.setOnClickListener(this);
        suitItem19.setOnClickListener(this);

        // Seventeen ids, R.id.g1 to R.id.g17, paired one to one with august_g1 to august_g17 in
        // onClick.
        frameItem1 = (ImageView) findViewById(R.id.g1);
        frameItem2 = (ImageView) findViewById(R.id.g2);
        frameItem3 = (ImageView) findViewById(R.id.g3);
        frameItem4 = (ImageView) findViewById(R.id.g4);
        frameItem5 = (ImageView) findViewById(R.id.g5);
        frameItem6 = (ImageView) findViewById(R.id.g6);
        frameItem7 = (ImageView) findViewById(R.id.g7);
        frameItem8 = (ImageView) findViewById(R.id.g8);
        frameItem9 = (ImageView) findViewById(R.id.g9);
        frameItem10 = (ImageView) findViewById(R.id.g10);
        frameItem11 = (ImageView) findViewById(R.id.g11);
        frameItem12 = (ImageView) findViewById(R.id.g12);
        frameItem13 = (ImageView) findViewById(R.id.g13);
        frameItem14 = (ImageView) findViewById(R.id.g14);
        frameItem15 = (ImageView) findViewById(R.id.g15);
        frameItem16 = (ImageView) findViewById(R.id.g16);
        frameItem17 = (ImageView) findViewById(R.id.g17);

        frameItem1.setOnClickListener(this);
        frameItem2.setOnClickListener(this);
        frameItem3.setOnClickListener(this);
        frameItem4.setOnClickListener(this);
        frameItem5.setOnClickListener(this);
        frameItem6.setOnClickListener(this);
        frameItem7.setOnClickListener(this);
        frameItem8.setOnClickListener(this);
        frameItem9.setOnClickListener(this);
        frameItem10.setOnClickListener(this);
        frameItem11.setOnClickListener(this);
        frameItem12.setOnClickListener(this);
        frameItem13.setOnClickListener(this);
        frameItem14.setOnClickListener(this);
        frameItem15.setOnClickListener(this);
        frameItem16.setOnClickListener(this);
        frameItem17.setOnClickListener(this);

        // Twenty-two ids, R.id.h1 to R.id.h22, paired with august_h1 to august_h22.
        stickerItem1 = (ImageView) findViewById(R.id.h1);
        stickerItem2 = (ImageView) findViewById(R.id.h2);
        stickerItem3 = (ImageView) findViewById(R.id.h3);
        stickerItem4 = (ImageView) findViewById(R.id.h4);
        stickerItem5 = (ImageView) findViewById(R.id.h5);
        stickerItem6 = (ImageView) findViewById(R.id.h6);
        stickerItem7 = (ImageView) findViewById(R.id.h7);
        stickerItem8 = (ImageView) findViewById(R.id.h8);
        stickerItem9 = (ImageView) findViewById(R.id.h9);
        stickerItem10 = (ImageView) findViewById(R.id.h10);
        stickerItem11 = (ImageView) findViewById(R.id.h11);
        stickerItem12 = (ImageView) findViewById(R.id.h12);
        stickerItem13 = (ImageView) findViewById(R.id.h13);
        stickerItem14 = (ImageView) findViewById(R.id.h14);
        stickerItem15 = (ImageView) findViewById(R.id.h15);
        stickerItem16 = (ImageView) findViewById(R.id.h16);
        stickerItem17 = (ImageView) findViewById(R.id.h17);
        stickerItem18 = (ImageView) findViewById(R.id.h18);
        stickerItem19 = (ImageView) findViewById(R.id.h19);
        stickerItem20 = (ImageView) findViewById(R.id.h20);
        stickerItem21 = (ImageView) findViewById(R.id.h21);
        stickerItem22 = (ImageView) findViewById(R.id.h22);

        stickerItem1.setOnClickListener(this);
        stickerItem2.setOnClickListener(this);
        stickerItem3.setOnClickListener(this);
        stickerItem4.setOnClickListener(this);
        stickerItem5.setOnClickListener(this);
        stickerItem6.setOnClickListener(this);
        stickerItem7.setOnClickListener(this);
        stickerItem8.setOnClickListener(this);
        stickerItem9.setOnClickListener(this);
        stickerItem10.setOnClickListener(this);
        stickerItem11.setOnClickListener(this);
        stickerItem12.setOnClickListener(this);
        stickerItem13.setOnClickListener(this);
        stickerItem14.setOnClickListener(this);
        stickerItem15.setOnClickListener(this);
        stickerItem16.setOnClickListener(this);
        stickerItem17.setOnClickListener(this);
        stickerItem18.setOnClickListener(this);
        stickerItem19.setOnClickListener(this);
        stickerItem20.setOnClickListener(this);
        stickerItem21.setOnClickListener(this);
        stickerItem22.setOnClickListener(this);

        // Thirteen ids, R.id.mus1 to R.id.mus13, paired with august_m1 to august_m13.
        musItem1 = (ImageView) findViewById(R.id.mus1);
        musItem2 = (ImageView) findViewById(R.id.mus2);
        musItem3 = (ImageView) findViewById(R.id.mus3);
        musItem4 = (ImageView) findViewById(R.id.mus4);
        musItem5 = (ImageView) findViewById(R.id.mus5);
        musItem6 = (ImageView) findViewById(R.id.mus6);
        musItem7 = (ImageView) findViewById(R.id.mus7);
        musItem8 = (ImageView) findViewById(R.id.mus8);
        musItem9 = (ImageView) findViewById(R.id.mus9);
        musItem10 = (ImageView) findViewById(R.id.mus10);
        musItem11 = (ImageView) findViewById(R.id.mus11);
        musItem12 = (ImageView) findViewById(R.id.mus12);
        musItem13 = (ImageView) findViewById(R.id.mus13);

        musItem1.setOnClickListener(this);
        musItem2.setOnClickListener(this);
        musItem3.setOnClickListener(this);
        musItem4.setOnClickListener(this);
        musItem5.setOnClickListener(this);
        musItem6.setOnClickListener(this);
        musItem7.setOnClickListener(this);
        musItem8.setOnClickListener(this);
        musItem9.setOnClickListener(this);
        musItem10.setOnClickListener(this);
        musItem11.setOnClickListener(this);
        musItem12.setOnClickListener(this);
        musItem13.setOnClickListener(this);

        // Thirty ids, R.id.b1 to R.id.b30, paired with august_b1 to august_b30.
        decorItem1 = (ImageView) findViewById(R.id.b1);
        decorItem2 = (ImageView) findViewById(R.id.b2);
        decorItem3 = (ImageView) findViewById(R.id.b3);
        decorItem4 = (ImageView) findViewById(R.id.b4);
        decorItem5 = (ImageView) findViewById(R.id.b5);
        decorItem6 = (ImageView) findViewById(R.id.b6);
        decorItem7 = (ImageView) findViewById(R.id.b7);
        decorItem8 = (ImageView) findViewById(R.id.b8);
        decorItem9 = (ImageView) findViewById(R.id.b9);
        decorItem10 = (ImageView) findViewById(R.id.b10);
        decorItem11 = (ImageView) findViewById(R.id.b11);
        decorItem12 = (ImageView) findViewById(R.id.b12);
        decorItem13 = (ImageView) findViewById(R.id.b13);
        decorItem14 = (ImageView) findViewById(R.id.b14);
        decorItem15 = (ImageView) findViewById(R.id.b15);
        decorItem16 = (ImageView) findViewById(R.id.b16);
        decorItem17 = (ImageView) findViewById(R.id.b17);
        decorItem18 = (ImageView) findViewById(R.id.b18);
        decorItem19 = (ImageView) findViewById(R.id.b19);
        decorItem20 = (ImageView) findViewById(R.id.b20);
        decorItem21 = (ImageView) findViewById(R.id.b21);
        decorItem22 = (ImageView) findViewById(R.id.b22);
        decorItem23 = (ImageView) findViewById(R.id.b23);
        decorItem24 = (ImageView) findViewById(R.id.b24);
        decorItem25 = (ImageView) findViewById(R.id.b25);
        decorItem26 = (ImageView) findViewById(R.id.b26);
        decorItem27 = (ImageView) findViewById(R.id.b27);
        decorItem28 = (ImageView) findViewById(R.id.b28);
        decorItem29 = (ImageView) findViewById(R.id.b29);
        decorItem30 = (ImageView) findViewById(R.id.b30);



        decorItem1.setOnClickListener(this);
        decorItem2.setOnClickListener(this);
        decorItem3.setOnClickListener(this);
        decorItem4.setOnClickListener(this);
        decorItem5.setOnClickListener(this);
        decorItem6.setOnClickListener(this);
        decorItem7.setOnClickListener(this);
        decorItem8.setOnClickListener(this);
        decorItem9.setOnClickListener(this);
        decorItem10.setOnClickListener(this);
        decorItem11.setOnClickListener(this);
        decorItem12.setOnClickListener(this);
        decorItem13.setOnClickListener(this);
        decorItem14.setOnClickListener(this);
        decorItem15.setOnClickListener(this);
        decorItem16.setOnClickListener(this);
        decorItem17.setOnClickListener(this);
        decorItem18.setOnClickListener(this);
        decorItem19.setOnClickListener(this);
        decorItem20.setOnClickListener(this);
        decorItem21.setOnClickListener(this);
        decorItem22.setOnClickListener(this);
        decorItem23.setOnClickListener(this);
        decorItem24.setOnClickListener(this);
        decorItem25.setOnClickListener(this);
        decorItem26.setOnClickListener(this);
        decorItem27.setOnClickListener(this);
        decorItem28.setOnClickListener(this);
        decorItem29.setOnClickListener(this);
        decorItem30.setOnClickListener(this);
        // Each action pairs an icon drawable with an integer and a handler object. What the
        // integers 0 to 3 and the handlers' constructor arguments select is decided inside
        // StickerAction and the handler classes, not here.
        StickerAction CloseAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.august_cross), 0);
        // The same ActionHandler class also serves flipAction, built with 0 instead of 1. That
        // constructor argument is the only difference between the two handlers.
        CloseAction.handler = new ActionHandler(1);
        StickerAction zoomAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.august_scale), 3);
        zoomAction.handler = new ScaleHandler();
        StickerAction flipAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.august_flip), 1);
        flipAction.handler = new ActionHandler(0);
        StickerAction modeAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.august_dil), 2);
        // ModeAction receives 13. Its meaning lies in ModeAction, not in this activity.
        modeAction.handler = new ModeAction(13);
        // Arrays.asList yields a fixed-size list in the order close, zoom, flip, mode. Calling add
        // or remove on that list throws UnsupportedOperationException.
        stickerView.setIcons(Arrays.asList(CloseAction, zoomAction, flipAction, modeAction));
        // A white background sits behind whatever the sticker view draws.
        stickerView.setBackgroundColor(Color.WHITE);
        // The view is unlocked and its borders are switched on before the first frame is drawn.
        stickerView.locked = false;
        // This invalidate runs before showBorders is set, but drawing happens only after onCreate
        // returns. The postInvalidate below queues a second redraw on the UI thread, so the first
        // frame already uses the border flag.
        stickerView.invalidate();
        stickerView.showBorders = true;
        stickerView.postInvalidate();

        // EmptyStickerListener overrides nothing, so this assignment compiles only while
        // StickerViewn.StickerListener has no abstract methods.
        stickerView.stickerListener = new EmptyStickerListener();

        // The check fails if either storage permission is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||  ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once; the user's answer arrives later in
            // onRequestPermissionsResult under request code 110, the same number tested there.
            ActivityCompat.requestPermissions(this,   //申请读写权限
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    110);

        }

    }

    /**
     * Clears every sticker, with the same effect as testRemoveAll. Its public void signature
     * taking one View is the shape a layout's android:onClick attribute needs. No code in this
     * class calls it.
     */
    public void reset(View view) {
        stickerView.removeAllStickers();
    }


    /**
     * Delegates to the sticker view's removeCurrentSticker. It has the same android:onClick-ready
     * signature as reset and is not called from this class.
     */
    public void testRemove(View view) {
        stickerView.removeCurrentSticker();
    }

    /**
     * Identical in effect to reset; both call removeAllStickers.
     */
    public void testRemoveAll(View view) {
        stickerView.removeAllStickers();
    }


    public void testAdd(View view) {
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

        // A toolbar branch changes only visibility and leaves the sticker view untouched. The
        // drawable loaded here is not passed on.
        if (v.getId() == R.id.suit) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.august_zoominout);
            suitScroll.setVisibility(View.VISIBLE);
            capScroll.setVisibility(View.GONE);
            glassScroll.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            frameScroll.setVisibility(View.GONE);

        } else if (v.getId() == R.id.hair) {
            suitScroll.setVisibility(View.GONE);
            capScroll.setVisibility(View.VISIBLE);
            glassScroll.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            frameScroll.setVisibility(View.GONE);
        } else if (v.getId() == R.id.glass) {
            suitScroll.setVisibility(View.GONE);
            capScroll.setVisibility(View.GONE);
            glassScroll.setVisibility(View.VISIBLE);
            stickerScroll.setVisibility(View.GONE);
            frameScroll.setVisibility(View.GONE);
        } else if (v.getId() == R.id.mus) {
            suitScroll.setVisibility(View.GONE);
            capScroll.setVisibility(View.GONE);
            glassScroll.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.VISIBLE);
            frameScroll.setVisibility(View.GONE);
        }  else if (v.getId() == R.id.beard) {
            suitScroll.setVisibility(View.GONE);
            capScroll.setVisibility(View.GONE);
            glassScroll.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            frameScroll.setVisibility(View.VISIBLE);
        }

        else if (v.getId() == R.id.suit1) {                      //上衣
            // Each item branch loads its image with ContextCompat.getDrawable and wraps it in a
            // new DrawableSticker. Tapping the same item twice therefore adds two independent
            // stickers, and duplicates are not filtered out.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d1);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d2);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d3);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit4) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d4);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit5) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d5);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit6) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d6);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit7) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d7);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit8) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d8);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit9) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d9);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit10) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d10);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit11) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d11);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit12) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d12);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.suit13) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d13);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit14) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d14);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit15) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d15);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit16) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d16);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit17) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d17);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d18);
            stickerView.addSticker(new DrawableSticker(drawable));


        } else  if (v.getId() == R.id.suit19) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_d19);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h1) {
            // The h ids and the august_h images share the same numbers, so R.id.h7 adds august_h7.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h1);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h2);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h3);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h4) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h4);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h5) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h5);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h6) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h6);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h7) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h7);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h8) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h8);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h9) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h9);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h10) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h10);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h11) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h11);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h12) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h12);
            stickerView.addSticker(new DrawableSticker(drawable));

        } else  if (v.getId() == R.id.h13) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h13);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h14) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h14);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h15) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h15);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h16) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h16);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h17) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h17);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h18);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h19) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h19);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h20) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h20);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h21) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h21);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.h22) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_h22);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.g1) {
            // The g branches follow the same pattern for the seventeen R.id.gN ids.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g1);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g2);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g3);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g4) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g4);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g5) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g5);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g6) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g6);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g7) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g7);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g8) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g8);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g9) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g9);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g10) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g10);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g11) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g11);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g12) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g12);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.g13) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g13);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.g14) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g14);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.g15) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g15);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.g16) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g16);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.g17) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_g17);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.mus1) {
            // The mus ids map to images named with m: R.id.mus4 adds august_m4.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m1);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m2);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m3);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus4) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m4);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else  if (v.getId() == R.id.mus5) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m5);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus6) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m6);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus7) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m7);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus8) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m8);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus9) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m9);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus10) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m10);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus11) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m11);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus12) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m12);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else  if (v.getId() == R.id.mus13) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_m13);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b1) {              //胡子
            // The thirty b branches end the sticker part of the chain, and the save branch
            // follows.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b1);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b2);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b3);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b4) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b4);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b5) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b5);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b6) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b6);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b7) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b7);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b8) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b8);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b9) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b9);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b10) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b10);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b11) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b11);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (v.getId() == R.id.b12) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b12);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b13) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b13);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b14) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b14);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b15) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b15);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b16) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b16);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b17) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b17);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else if (v.getId() == R.id.b18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b18);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b19) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b19);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b20) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b20);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b21) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b21);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else if (v.getId() == R.id.b22) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b22);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b23) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b23);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b24) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b24);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b25) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b25);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b26) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b26);
            stickerView.addSticker(new DrawableSticker(drawable));
        }  else if (v.getId() == R.id.b27) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b27);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b28) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b28);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b29) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b29);
            stickerView.addSticker(new DrawableSticker(drawable));
        }else if (v.getId() == R.id.b30) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.august_b30);
            stickerView.addSticker(new DrawableSticker(drawable));
        }




        else  if (v.getId() == R.id.save) {
            // The save text is hidden first so a second tap cannot start another save meanwhile.
            // It comes back only on the failure path, because a successful save finishes the
            // activity.
            saveText.setVisibility(View.INVISIBLE);
            // This is the same file onCreate decoded, held in a local so it can be deleted after
            // the write.
            File file = TempFiles.photoFile;
            // The output goes to DCIM/temp on external storage, made here if it is missing.
            File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/DCIM/temp");
            // The boolean from mkdirs is ignored; it returns false both when the folder already
            // exists and when creation fails. A real failure shows up later at createNewFile or
            // during the write.
            tempFile.mkdirs();
            // The name is "photo", then the current milliseconds, then ".jpeg". A clock value of
            // 1234 gives photo1234.jpeg. Two saves in the same millisecond would share one name,
            // and the exists check would then skip creating the file.
            savedFile = new File(tempFile, "photo"+System.currentTimeMillis()+".jpeg");
            if (!savedFile.exists()) {
                try {
                    // An IOException here is only printed, and execution goes on to the write.
                    savedFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (savedFile != null) {
                StickerViewn sticker = this.stickerView;
                // If the field were ever null, this throws NullPointerException here rather than
                // at the getResultBitmap call below.
                Objects.requireNonNull(sticker);
                try {
                    // Where building or writing the bitmap fails, the screen stays with its photo
                    // and the save control comes back.
                    BitmapSaver.save(savedFile, sticker.getResultBitmap());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // Only IllegalArgumentException and IllegalStateException are caught. Any
                    // other exception from getResultBitmap or BitmapSaver.save propagates out of
                    // onClick.
                    Toast.makeText(this, "the picture could not be saved", Toast.LENGTH_SHORT).show();
                    saveText.setVisibility(View.VISIBLE);
                    // Returning before the delete and the navigation keeps the source photo on
                    // disk, so the next tap can retry with it.
                    return;
                }
                // The temporary source photo is deleted only once the result is written.
                if (file.exists()) {
                    // The boolean result of delete is ignored, so a file that could not be removed
                    // stays in place without any notice.
                    file.delete();
                }
                // The app-private "preference" file gets "img" set to "image". Because apply is
                // asynchronous, the new value is visible in memory to the next activity at once
                // and reaches disk later.
                SharedPreferences spf = getSharedPreferences("preference", MODE_PRIVATE);
                SharedPreferences.Editor editor = spf.edit();
                editor.putString("img", "image");
                editor.apply();
                // The edit activity starts and this one finishes, so returning from there does not
                // come back to this screen.
                Intent intent = new Intent(August_Stickeractivity.this, August_EditImageActivityAugust.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "the file is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, skips the check. Only the
        // first entry is read, which matches the single permission named in the request.
        if (requestCode == 110 && grantResults.length > 0) {        //读写权限申请结果
            boolean granted;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults[0] == 0) {
                granted = true;
            } else {
                granted = false;
            }
        }
    }
}
