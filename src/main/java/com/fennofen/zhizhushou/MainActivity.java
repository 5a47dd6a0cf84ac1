/*
 * Runs the home screen of a phrase helper: a list of ready-made customer-service texts, four
 * category tabs that swap the list, image buttons that open other pages, and a header filled from
 * saved preferences. onCreate binds views, fills the list with ListProvider.defaultPhrases() and
 * gives each tab a ZalviniaRefreshListener holding that tab's phrases. onStart reads three saved
 * strings into the header and tries to parse the first as a date; only on success does it post a
 * TaskRunnable on a main-thread Handler. onDestroy removes that task from the same Handler. The
 * Handler and task fields are shared by onStart and onDestroy.
 */
package com.fennofen.zhizhushou;

import app.deeplink.TaskRunnable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalvinia.ZalviniaRefreshListener;

import com.fennofen.zhizhushou.ixdelin.ixdelin;
import com.fennofen.zhizhushou.model.ZalviniaAdapter;
import com.fennofen.zhizhushou.zhibo.beijingpage;
import com.fennofen.zhizhushou.zhibo.buguangsetpage;
import com.fennofen.zhizhushou.zhibo.nextsetpage;
import com.fennofen.zhizhushou.zhibo.shouchisetpage;
import com.fennofen.zhizhushou.zhiyamine.zhiyaminepage;

import data.ListProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.storage.AppPrefs;

public class MainActivity extends zhiyabasepage {

    /**
     * Header labels: the saved time string, two other saved strings, and a count that onStart sets
     * to "0" when the time cannot be parsed.
     */
    public TextView timeView, zhiyaBoostView, fenEditorView, countView;
    public RecyclerView recyclerView;
    public TextView tabHome, tabReply, tabDescription, tabAfterSales;
    public ZalviniaAdapter adapter;
    /**
     * Fixed-size list of the four tab labels, in the order they are declared; selectTab walks it
     * to reset every tab before highlighting one.
     */
    public List<TextView> tabs;

    /**
     * Null until onStart runs, because onStart creates a fresh Handler on the main Looper each
     * time.
     */
    public Handler uiHandler;

    /**
     * Epoch milliseconds of the parsed saved time, set only when parsing succeeds; the task posted
     * beside it is handed this activity.
     */
    public long timestampMillis;

    /**
     * Replaced on every onStart whose parse succeeds; onDestroy removes posts of the task stored
     * here last.
     */
    public TaskRunnable refreshTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_main);
        initPage();
        this.containerLayout = findViewById(R.id.layout_container);
        ImageButton nextImageButton = findViewById(R.id.nextImageButton);
        nextImageButton.setOnClickListener(this);
        ImageButton buguangImageButton = findViewById(R.id.buguangImageButton);
        buguangImageButton.setOnClickListener(this);
        ImageButton shouqiwanImageButton = findViewById(R.id.shouqiwanImageButton);
        shouqiwanImageButton.setOnClickListener(this);
        ImageButton beijingImageButton = findViewById(R.id.beijingImageButton);
        beijingImageButton.setOnClickListener(this);
        timeView = findViewById(R.id.allEditor_Zalvinia);
        zhiyaBoostView = findViewById(R.id.zhiyaconsump_Zalvinia);
        fenEditorView = findViewById(R.id.fen_EditorZalvinia);
        countView = findViewById(R.id.huashucount_Zalvinia);
        recyclerView = findViewById(R.id.recyclerView_Zalvinia);
        tabHome = findViewById(R.id.tab_home);
        tabReply = findViewById(R.id.tab_reply);
        tabDescription = findViewById(R.id.tab_description);
        tabAfterSales = findViewById(R.id.tab_after_sales);
        // Built before selectTab is called, since selectTab iterates this list; a tab left out
        // here would keep its old style.
        tabs = Arrays.asList(tabHome, tabReply, tabDescription, tabAfterSales);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<String> data = ListProvider.defaultPhrases();
        adapter = new ZalviniaAdapter();
        // The adapter takes this list as its items; the home tab's listener gets the result of a
        // second defaultPhrases() call, not this list.
        adapter.items = data;
        recyclerView.setAdapter(adapter);
        // Each tab's listener is given the activity, that tab's phrase list and the tab label, so
        // the phrases for a category are fixed when the screen is created.
        tabHome.setOnClickListener(new ZalviniaRefreshListener(this, ListProvider.defaultPhrases(), tabHome));
        ArrayList<String> categoryReply = replyPhrases();
        tabReply.setOnClickListener(new ZalviniaRefreshListener(this, categoryReply, tabReply));
        ArrayList<String> categoryDescription = descriptionPhrases();
        tabDescription.setOnClickListener(new ZalviniaRefreshListener(this, categoryDescription, tabDescription));
        ArrayList<String> categoryAfterSales = afterSalesPhrases();
        tabAfterSales.setOnClickListener(new ZalviniaRefreshListener(this, categoryAfterSales, tabAfterSales));
        // Highlights the home tab so the first style matches the default phrases already shown.
        selectTab(tabHome);
        initBottomBar();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending posts of the task from the Handler it was posted to, so it does not run
        // after the activity is gone.
        uiHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // "无" is the fallback when a key was never saved; for the time key that value fails to
        // parse, so the catch path runs.
        String timestr = AppPrefs.getInstance(this).prefs.getString("timest", "无");
        String feneditor = AppPrefs.getInstance(this).prefs.getString("feneditorst", "无");
        String zhiyazhuboic = AppPrefs.getInstance(this).prefs.getString("zhiyazhubost", "无");
        // Puts each space on a new line, so a saved value like "A B" shows as "A" above "B".
        String timezhui = timestr == null ? "" : timestr.replace(" ", "\n");
        timeView.setText(timezhui);
        zhiyaBoostView.setText(zhiyazhuboic);
        fenEditorView.setText(feneditor);
        uiHandler = new Handler(Looper.getMainLooper());
        // The pattern needs a year-month-day date, a space, then hours and minutes; the default
        // lenient parser reads from the start of the text and ignores anything after a match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date parsedDate = sdf.parse(timestr);
            if (parsedDate != null) {
                timestampMillis = parsedDate.getTime();
                // Only created and posted after a successful parse, so the task is never started
                // from an unreadable time.
                refreshTask = new TaskRunnable(8, this);
                uiHandler.post(refreshTask);
            }
        } catch (ParseException e) {
            // An unreadable saved time shows a count of "0" and posts no task.
            countView.setText("0");
            e.printStackTrace();
        }
    }

    /**
     * 选中的标签加粗并高亮，其余标签恢复默认样式
     */
    public final void selectTab(TextView selected) {
        // First clears every tab to normal weight and the divider colour, then styles only the
        // chosen tab, so exactly one tab looks selected when it is one of the four.
        for (TextView each : tabs) {
            each.setTypeface(null, Typeface.NORMAL);
            each.setTextColor(ContextCompat.getColor(this, R.color.divider));
        }
        selected.setTypeface(null, Typeface.BOLD);
        selected.setTextColor(ContextCompat.getColor(this, R.color.primaryBrand));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v){
        // Compares view ids one by one; a view whose id matches none of the six leaves the click
        // with no effect.
        int id = v.getId();
        if (id == R.id.nextImageButton) {
            startActivity(new Intent(MainActivity.this, nextsetpage.class));
        } else if (id == R.id.buguangImageButton) {
            startActivity(new Intent(MainActivity.this, buguangsetpage.class));
        } else if (id == R.id.shouqiwanImageButton) {
            startActivity(new Intent(MainActivity.this, shouchisetpage.class));
        } else if (id == R.id.beijingImageButton) {
            startActivity(new Intent(MainActivity.this, beijingpage.class));
        }
        else if (id == R.id.jimoImageButton) {
            startActivity(new Intent(MainActivity.this, ixdelin.class));
        } else if (id == R.id.mineImageButton) {
            startActivity(new Intent(MainActivity.this, zhiyaminepage.class));
        }
    }
    /**
     * Builds a new list of twenty reply texts on each call, in the order they are added, so each
     * caller gets its own list.
     */
    private static ArrayList<String> replyPhrases() {
        String cat = "亲，感谢您的反馈，我们的产品均经过多重质检，若有疑问欢迎随时联系客服处理。";
        String cat1 = "您好，我们理解您的担忧，所有产品均为正规渠道发货，确保品质如实。";
        String cat2 = "非常抱歉带来不便，您提出的问题我们已记录，会尽快核查并给出解决方案。";
        String cat3 = "亲，所有商品都有质保，如发现质量问题可直接申请退换货，无需担心。";
        String cat4 = "我们承诺商品信息真实准确，如您发现不符，请提供截图，我们马上处理。";
        String cat5 = "您好，如对功能描述有疑问，我们可为您详细说明并提供操作指导。";
        String cat6 = "非常感谢您的指出，我们将立刻核实并优化页面信息，避免误导用户。";
        String cat7 = "亲，如您对产品来源有疑虑，我们可提供合规证明，请放心选购。";
        String cat8 = "您提出的问题非常宝贵，我们已反馈至产品部做进一步改进。";
        String cat9 = "我们理解您的期望，如体验未达预期，请允许我们安排售后为您服务。";
        String cat10 = "亲，您收到的可能是运输途中出现问题，我们会补发并进行调查。";
        String cat11 = "感谢您提醒，我们将加强包装环节，确保商品完好送达每位客户。";
        String cat12 = "如产品使用效果不明显，建议查看说明书或联系在线客服获取帮助。";
        String cat13 = "我们高度重视用户反馈，任何产品相关问题都可以协商解决，请放心。";
        String cat14 = "亲爱的，您的建议我们非常重视，已经提交给相关团队优化处理。";
        String cat15 = "您提出的问题已经记录，我们会在第一时间回复并解决，请您耐心等待。";
        String cat16 = "很抱歉未能满足您的预期，产品支持七天无理由退换服务。";
        String cat17 = "亲，请相信我们的专业，我们会为每一位顾客负责到底。";
        String cat18 = "若产品确有瑕疵，我们将无条件退换货，保障消费者权益。";
        String cat19 = "感谢您的反馈与监督，我们始终致力于做得更好，欢迎继续提出宝贵意见。";
        // The list order here is the order the rows appear once the reply tab's listener shows
        // this list.
        ArrayList<String> data = new ArrayList<>();
        data.add(cat);
        data.add(cat1);
        data.add(cat2);
        data.add(cat3);
        data.add(cat4);
        data.add(cat5);
        data.add(cat6);
        data.add(cat7);
        data.add(cat8);
        data.add(cat9);
        data.add(cat10);
        data.add(cat11);
        data.add(cat12);
        data.add(cat13);
        data.add(cat14);
        data.add(cat15);
        data.add(cat16);
        data.add(cat17);
        data.add(cat18);
        data.add(cat19);
        return data;
    }
    /**
     * Builds a new list of twenty product description texts on each call, kept in the order they
     * are added.
     */
    private static ArrayList<String> descriptionPhrases() {
        String cat = "这款产品采用优质环保材料打造，手感舒适，耐用性强，非常适合日常使用。";
        String cat1 = "商品设计简约大方，兼具实用与美观，是家居生活的理想选择。";
        String cat2 = "我们的产品经过多轮测试与改良，确保每一个细节都做到尽善尽美。";
        String cat3 = "这款商品是本店热销款，用户满意度高，好评如潮，值得一试。";
        String cat4 = "功能强大，操作便捷，新手也能轻松上手，提升生活效率。";
        String cat5 = "搭配最新技术方案，产品性能稳定，是性价比极高的选择。";
        String cat6 = "这款商品具有多种用途，无论是居家还是办公都非常实用。";
        String cat7 = "我们的产品通过国家权威质检认证，质量可靠，使用更安心。";
        String cat8 = "色彩丰富，款式多样，总有一款适合你，欢迎挑选。";
        String cat9 = "小巧便携却功能齐全，随身携带也不占空间，是生活中的好帮手。";
        String cat10 = "这款产品在工艺上精益求精，外观精致，细节处理非常到位。";
        String cat11 = "采用高性能材质制成，耐高温、抗冲击，是实用与安全的结合体。";
        String cat12 = "客户反馈一致好评，复购率极高，是我们力推的推荐产品。";
        String cat13 = "设计师团队专属定制，独一无二的风格让你在人群中脱颖而出。";
        String cat14 = "这款商品特别适合节日送礼，既实用又有面子。";
        String cat15 = "产品操作界面简洁明了，不管是长辈还是孩子都可以轻松掌握。";
        String cat16 = "这款商品采用人体工学设计，长时间使用也不会感到不适。";
        String cat17 = "包装精美，无需再额外处理，收到即可以直接送人。";
        String cat18 = "我们的商品提供完善的售后服务，购物无忧，品质保障。";
        String cat19 = "库存有限，喜欢的朋友抓紧时间下单，不然就要等下一批了哦！";
        ArrayList<String> data = new ArrayList<>();
        data.add(cat);
        data.add(cat1);
        data.add(cat2);
        data.add(cat3);
        data.add(cat4);
        data.add(cat5);
        data.add(cat6);
        data.add(cat7);
        data.add(cat8);
        data.add(cat9);
        data.add(cat10);
        data.add(cat11);
        data.add(cat12);
        data.add(cat13);
        data.add(cat14);
        data.add(cat15);
        data.add(cat16);
        data.add(cat17);
        data.add(cat18);
        data.add(cat19);
        return data;
    }
    /**
     * Builds a new list of twenty after-sales texts on each call, kept in the order they are
     * added.
     */
    private static ArrayList<String> afterSalesPhrases() {
        String cat = "亲，收到商品后如有任何问题都可以联系我们，我们会第一时间为您处理。";
        String cat1 = "如有质量问题支持7天无理由退换货，售后服务请放心！";
        String cat2 = "您反馈的问题我们已收到，我们会尽快联系您处理解决。";
        String cat3 = "亲，非常抱歉给您带来不便，我们已将问题上报售后处理。";
        String cat4 = "您只需提供订单号和问题描述，我们将为您安排退换服务。";
        String cat5 = "收到货后如有缺件或损坏，请拍照联系客服，我们将补发处理。";
        String cat6 = "客服团队已记录您的情况，预计将在24小时内为您解决。";
        String cat7 = "亲，如收到商品后不满意，可在7天内申请退货，流程简单方便。";
        String cat8 = "我们的商品享受质保服务，期间如有问题可随时联系我们。";
        String cat9 = "亲，退货地址与流程已发送至您私信，请注意查收。";
        String cat10 = "如因产品本身问题导致不便，我们承担退换运费并致歉补偿。";
        String cat11 = "感谢您的反馈，我们已安排专人跟进，处理结果会第一时间告知。";
        String cat12 = "如对商品效果有疑问，可提供使用方式，我们协助您操作优化体验。";
        String cat13 = "亲，如需换货，请保持商品及包装完好，我们将免费为您安排。";
        String cat14 = "售后服务时效一般为1-2个工作日，请您耐心等待处理结果。";
        String cat15 = "我们对每一位顾客负责，如服务不满意欢迎您随时提出意见。";
        String cat16 = "如退货已寄出，请将快递单号发给客服，方便我们快速核对处理。";
        String cat17 = "亲，退款将原路返回账户，一般1-3个工作日到账，请注意查收。";
        String cat18 = "任何使用问题或疑问，欢迎您随时联系我们，我们乐意为您解答。";
        String cat19 = "感谢您的理解与支持，我们会不断优化服务，让每一次购物更安心。";
        // The list is filled from the locals in their numbered order, so removing a phrase means
        // dropping both its local and its add call.
        ArrayList<String> data = new ArrayList<>();
        data.add(cat);
        data.add(cat1);
        data.add(cat2);
        data.add(cat3);
        data.add(cat4);
        data.add(cat5);
        data.add(cat6);
        data.add(cat7);
        data.add(cat8);
        data.add(cat9);
        data.add(cat10);
        data.add(cat11);
        data.add(cat12);
        data.add(cat13);
        data.add(cat14);
        data.add(cat15);
        data.add(cat16);
        data.add(cat17);
        data.add(cat18);
        data.add(cat19);
        return data;
    }

}
