/*
 * Home page of this section, showing three lists (a checklist, statistic entries and sound
 * effects), linking to their detail pages and filling an ad container. onCreate wires the buttons,
 * finds the lists and binds the shared ExpressAdManager to this page. onStart then builds the list
 * adapters, seeding and saving default data on the first launch and reading saved data afterwards.
 * onDestroy undoes the ad binding and releases the audio player. The sound list is fixed in code
 * and never stored.
 */
package com.fennofen.zhizhushou.ixdelin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fennofen.zhizhushou.MainActivity;
import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;
import com.fennofen.zhizhushou.zhiyamine.zhiyaminepage;

import java.util.Arrays;
import java.util.List;

import app.json.JsonMapper;
import app.storage.AppPrefs;
import app.storage.ChecklistItem;
import app.storage.NamedValue;
import app.storage.TongjiEntry;

import ads.ExpressAdManager;
import ads.PageCallback;

public class ixdelin extends zhiyabasepage {

    public RecyclerView buzhouRecycler , tongjiRecycler ,audioRecycler;
    public zhiyabuzhouadpter buzhouAdapter;
    public AudioAdapter audioAdapter;
    public FrameLayout adContainer;   //广告

    /**
     * Fixed-size list from Arrays.asList, pairing each display label with a raw resource id;
     * entries can't be added or removed.
     */
    public final List audioItems = Arrays.asList(
            new NamedValue("入场音效一", R.raw.rachangyinxiaoyi),
            new NamedValue("入场音效二", R.raw.rachangyinxiaoer),
            new NamedValue("入场音效三", R.raw.rachangyinxiaosan),
            new NamedValue("欢呼音效一", R.raw.raohuyinxiaoyi),
            new NamedValue("欢呼音效二", R.raw.raohuyinxiaoer),
            new NamedValue("气氛音效一", R.raw.raoqifenyinxiaoyi),
            new NamedValue("气氛音效二", R.raw.raoqifenyinxiaoer),
            new NamedValue("气氛音效三", R.raw.raoqifenyinxiaosan),
            new NamedValue("气氛音效四", R.raw.raoqifenyinxiaosi),
            new NamedValue("气氛音效五", R.raw.raoqifenyinxiaowu)
    );

    /**
     * Routes a click by view id to the matching page, and an id with no branch does nothing. Each
     * branch starts a new activity without finishing this one.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.kongjiantubiao2) {
            intent = new Intent(this, zhiyabuzhouxiangpage.class);
            startActivity(intent);
        } else if (id == R.id.kongjiantubiao18) {
            intent = new Intent(this, zhiyayinxiaoxiangqingpage.class);
            startActivity(intent);
        } else if (id == R.id.kongjiantubiao15) {
            intent = new Intent(this, zhiyatongjipage.class);
            startActivity(intent);
        } else if (id == R.id.dibudaohangtubiao2) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.dibudaohangtubiao3) {
            intent = new Intent(this, zhiyaminepage.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sanfenchangkongganzhuye);
        initToolbar();
        contentFrame = findViewById(R.id.contentFrame);

        // These three buttons are the only views this class registers with onClick.
        ImageButton imageButton = findViewById(R.id.kongjiantubiao2);
        imageButton.setOnClickListener(ixdelin.this);
        ImageButton imageButton1 = findViewById(R.id.kongjiantubiao18);
        imageButton1.setOnClickListener(ixdelin.this);
        ImageButton imageButton2 = findViewById(R.id.kongjiantubiao15);
        imageButton2.setOnClickListener(ixdelin.this);

        // The views are looked up once here and used by onStart, which the lifecycle always runs
        // after onCreate.
        buzhouRecycler = findViewById(R.id.zhiyarecycleview);
        tongjiRecycler = findViewById(R.id.zhiyatongji2);
        audioRecycler = findViewById(R.id.kongjianrecycleview2);
        // 获取广告容器
        adContainer = findViewById(R.id.kongjiankuanggaodengtubiao);

        initContent(); //加载布局和初始化

        // 广告位 ID
        String[] adSlotIds = {
                "YOUR_AD_SLOT_ID",
        };

        // 初始化并加载广告 使用单例模式，避免重复创建对象
        if (ExpressAdManager.instance == null) {
            ExpressAdManager newManager = new ExpressAdManager();
            newManager.loaded = false;
            ExpressAdManager.instance = newManager;
        }
        // The manager is shared through a static instance but rebound on every create. From here
        // on it holds this activity, this container and these callbacks until the next page
        // replaces them or this page is destroyed.
        ExpressAdManager adManager = ExpressAdManager.instance;
        // Two separate PageCallback objects are built with the same arguments, one for each slot.
        PageCallback loadCallback = new PageCallback(5, this);
        PageCallback closeCallback = new PageCallback(5, this);
        adManager.context = this;
        adManager.container = adContainer;
        adManager.leftSlot = loadCallback;
        adManager.rightSlot = closeCallback;
        // createAdNative uses adManager.context, so the activity must be assigned above this
        // line.
        adManager.adManager = TTAdSdk.getAdManager().createAdNative(adManager.context);
        // Loads the first slot id, passing index 0 and the whole id array along with it.
        adManager.loadExpressAd(adSlotIds[0], 0, adSlotIds);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared ad manager lets go of this page unless a newer page has taken it over.
        if (ExpressAdManager.instance != null && ExpressAdManager.instance.context == this) {
            ExpressAdManager.instance = null;
        }

        // audioAdapter is only set in onStart, so it can still be null if the page is destroyed
        // before it starts.
        if (audioAdapter != null) {
            MediaPlayer player = audioAdapter.player;
            if (player != null) {
                // release frees the player's native resources, and clearing the field leaves the
                // adapter with no released instance to reuse.
                player.release();
                audioAdapter.player = null;
            }
        }
    }

    /**
     * Runs on every start, including each return from a detail page, so all three adapters are
     * rebuilt and the two stored lists are reread to show whatever is stored at that moment.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // 音效列表
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        audioAdapter = new AudioAdapter(this, audioItems);
        audioRecycler.setAdapter(audioAdapter);


        // 检查是否是首次启动
        SharedPreferences prefs = AppPrefs.getInstance(this).prefs;
        // The flag defaults to true when absent, so only a first run or cleared app data takes
        // this branch. Both lists are written before the flag is set to false, so later starts
        // find data to load.
        if (prefs.getBoolean("shouci", true)) {
            // 第一次启动：初始化数据
            List buzhou = Arrays.asList(
                    new ChecklistItem( "直播环境布置完成"),
                    new ChecklistItem("网络测试完成"),
                    new ChecklistItem("主播准备完成"),
                    new ChecklistItem("商品陈列样品拜访完成"),
                    new ChecklistItem("音效准备完毕"),
                    new ChecklistItem( "气氛组就位"),
                    new ChecklistItem("提示词准备完毕"),
                    new ChecklistItem( "后台数据统计准备完成")
            );
            buzhouAdapter = new zhiyabuzhouadpter(this, buzhou);
            buzhouRecycler.setLayoutManager(new LinearLayoutManager(this));
            buzhouRecycler.setAdapter(buzhouAdapter);

            SharedPreferences.Editor zhiyaeditor = AppPrefs.getInstance(this).prefs.edit();
            // The checklist is stored as JSON under zhiyabuzhoulist, while the statistics list
            // goes through saveTongjiList; the else branch reads them back with loadZhiyaList and
            // loadTongjiList.
            zhiyaeditor.putString("zhiyabuzhoulist", new JsonMapper().toJson(buzhou));
            zhiyaeditor.apply();

            // 成单项目
            List chengdanxiangmu = Arrays.asList(
                    new TongjiEntry("粉丝数"),
                    new TongjiEntry("礼物"),
                    new TongjiEntry("点赞"),
                    new TongjiEntry("观看人数"),
                    new TongjiEntry("下单人数"),
                    new TongjiEntry("成单数")
            );
            tongjiRecycler.setLayoutManager(new LinearLayoutManager(this));
            TongjiAdapter tongjiAdapter = new TongjiAdapter(this , chengdanxiangmu);
            tongjiRecycler.setAdapter(tongjiAdapter);

            AppPrefs.getInstance(this).saveTongjiList(chengdanxiangmu);

            // 标记为已初始化
            SharedPreferences.Editor editor = AppPrefs.getInstance(this).prefs.edit();
            editor.putBoolean("shouci", false);
            editor.apply();
        } else {
            // 非首次启动：从 SharedPreferences 中读取数据
            List buzhoulist = AppPrefs.getInstance(this).loadZhiyaList();
            buzhouAdapter = new zhiyabuzhouadpter(this, buzhoulist);
            buzhouRecycler.setLayoutManager(new LinearLayoutManager(this));
            buzhouRecycler.setAdapter(buzhouAdapter);

            List tongjilist = AppPrefs.getInstance(this).loadTongjiList();
            tongjiRecycler.setLayoutManager(new LinearLayoutManager(this));
            TongjiAdapter tongjiAdapter = new TongjiAdapter(this , tongjilist);
            tongjiRecycler.setAdapter(tongjiAdapter);
        }
    }
}
