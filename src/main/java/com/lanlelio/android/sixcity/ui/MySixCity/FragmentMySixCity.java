/*
 * Shows the signed-in user's profile header and account summary, and lets the user change their
 * avatar. onResume re-reads the cached user, redraws the avatar and nickname, and asks DataManager
 * for "user/center" only while no PersonalCenter is held; onResult stores the reply and
 * refreshCenterCounts fills the values and badges from it. Taps on the rows open other screens,
 * and most of them pass a login check first. An avatar change runs from the action sheet to a
 * picker result (code 100 or 101), then to the crop screen (code 102), then to FaceUploadTask,
 * which reaches the fragment's private state through the static accessors. A pull-down refetches
 * the center data when logged in and cycles the default avatars when logged out.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.PersonalCenter;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.message.SysMsgActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.score.MyScoreActivity;
import com.lanlelio.android.sixcity.ui.widget.CircleImageView;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog.SheetItemColor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.AvatarUpdateHandler;
import unnamed.CameraCaptureListener;
import unnamed.FaceUploadTask;
import unnamed.GalleryPickItem;
import unnamed.HandlerMessageRunnable;
import unnamed.ImageLoaderUtils;
import unnamed.LoadingDialogHelper;
import unnamed.OnActionListener;
import unnamed.PersonalCenterResponseToken;
import unnamed.PrefsCache;
import unnamed.RequestManager;
import unnamed.ResponseCallback;

/**
 * 我 模块,主要显示用户的相关信息
 */
public class FragmentMySixCity extends StackFragment implements ResponseCallback, OnActionListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    //默认头像
    private int[] avatarImageIds = new int[]{R.drawable.avatar1, R.drawable.avatar2,
            R.drawable.avatar3, R.drawable.avatar4, R.drawable.avatar5};
    //头像上传任务的参数
    private final int requestCode = 104;
    //默认头像的切换索引
    private int avatarIndex = 0;
    //头像的Uri路径
    private Uri avatarUri;
    //头像存储地址
    private String avatarPath;
    //个人中心数据
    private PersonalCenter personalCenter;
    //用户数据
    private User user;
    //数据中心
    private DataManager dataManager;
    //填充空间
    private int paddingPx;
    //下拉刷新控件
    private PullToRefreshScrollView scrollView;
    //用户头像
    private CircleImageView avatarView;

    //用户昵称
    private TextView nicknameView;
    //设置
    private ImageView settingsView;
    //余额栏
    private RelativeLayout balanceRow;
    //积分栏
    private RelativeLayout scoreRow;
    //订单栏
    private RelativeLayout orderRow;
    //包裹栏
    private RelativeLayout packageRow;
    //运输栏
    private RelativeLayout shippingRow;
    //地址栏
    private RelativeLayout addressRow;
    //优惠券栏
    private RelativeLayout couponRow;
    //收藏栏
    private RelativeLayout favoriteRow;
    //系统消息
    private RelativeLayout sysMsgRow;
    //留言消息
    private RelativeLayout talkRow;

    /**
     * Value and count views inside the summary rows; refreshCenterCounts writes all of them from
     * the same PersonalCenter snapshot.
     */
    private TextView balanceView;
    private TextView scoreView;
    private TextView orderCountView;
    private TextView packageCountView;
    private TextView shippingCountView;
    /**
     * Badges for unread system and talk messages; they are hidden for counts of zero or less and
     * show at most 99.
     */
    private TextView sysMsgBadgeView;
    private TextView talkMsgBadgeView;

    //供外部辅助类访问的方法
    public static Uri setAvatarUri(FragmentMySixCity fragment, Uri uri) {
        // These static accessors read or write private members of the given fragment for other
        // classes; setAvatarUri returns the Uri it stored so the caller can use it inline.
        fragment.avatarUri = uri;
        return uri;
    }

    public static CircleImageView getAvatarView(FragmentMySixCity fragment) {
        return fragment.avatarView;
    }

    /**
     * Runs the blocking multipart upload on the caller's thread and returns the raw reply text, or
     * an empty string if the post threw.
     */
    public static String uploadFace(FragmentMySixCity fragment, File file) {
        return fragment.uploadFaceFile(file);
    }

    /**
     * Goes through loadAvatarFace, so the default avatar is shown first and the delayed handler is
     * posted only for a non-empty path.
     */
    public static void showAvatar(FragmentMySixCity fragment, String path) {
        fragment.loadAvatarFace(path);
    }

    public static User getUser(FragmentMySixCity fragment) {
        return fragment.user;
    }

    public static Uri getAvatarUri(FragmentMySixCity fragment) {
        return fragment.avatarUri;
    }

    public static String getAvatarPath(FragmentMySixCity fragment) {
        return fragment.avatarPath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view hierarchy is built only once; later calls reuse contentView and the fields
        // found from it, so listeners and the DataManager are not created again.
        if (null == contentView) {
            pageName = "FragmentMySixCity";
            //下拉刷新控件创建 和附加
            scrollView = new PullToRefreshScrollView(getActivity());
            // The layout is inflated into the scroll view's inner refreshable view, so the whole
            // page can be pulled down.
            LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mysixcity, scrollView.getRefreshableView());
            attachContentView(scrollView, false);
            //获取用户头像对象
            avatarView = (CircleImageView) findViewInContent(R.id.view_my_avatar);
            //设置对象
            settingsView = (ImageView) findViewInContent(R.id.view_my_settings);
            //昵称对象
            nicknameView = (TextView) findViewInContent(R.id.view_my_nickname);
            //余额行
            balanceRow = (RelativeLayout) findViewInContent(R.id.view_my_balance);
            //积分行
            scoreRow = (RelativeLayout) findViewInContent(R.id.view_my_score);
            //订单行
            orderRow = (RelativeLayout) findViewInContent(R.id.view_my_order);
            //包裹行
            packageRow = (RelativeLayout) findViewInContent(R.id.view_my_package);
            //运输行
            shippingRow = (RelativeLayout) findViewInContent(R.id.view_my_shipping);
            //收货地址行
            addressRow = (RelativeLayout) findViewInContent(R.id.view_my_address);
            //优惠券行
            couponRow = (RelativeLayout) findViewInContent(R.id.view_my_coupon);
            //收藏行
            favoriteRow = (RelativeLayout) findViewInContent(R.id.view_my_favorite);
            //系统消息行
            sysMsgRow = (RelativeLayout) findViewInContent(R.id.view_my_sysmsg);
            //留言消息行
            talkRow = (RelativeLayout) findViewInContent(R.id.view_my_talk);
            //余额内容
            balanceView = (TextView) findViewInContent(R.id.view_my_balance_money);
            //积分内容
            scoreView = (TextView) findViewInContent(R.id.view_my_score_value);
            //订单数目
            orderCountView = (TextView) findViewInContent(R.id.view_my_order_count);
            //包裹数目
            packageCountView = (TextView) findViewInContent(R.id.view_my_package_count);
            //运输数目
            shippingCountView = (TextView) findViewInContent(R.id.view_my_shipping_count);
            //系统标记
            sysMsgBadgeView = (TextView) findViewInContent(R.id.view_my_sysmsg_badge);
            //留言标记
            talkMsgBadgeView = (TextView) findViewInContent(R.id.view_my_talk_badge);

            //数据中心初始
            dataManager = new DataManager(getActivity(), this, FragmentTabActivity.class.getSimpleName());
            //工具类,转化dp为像素
            paddingPx = AppUtils.dp2px(getActivity(), 2.0f);
            //点击监听
            bindClickListeners();
        }
        //完成刷新
        scrollView.onRefreshComplete();
        // The refresh indicator was reset just above on every call, including when the cached view
        // is reused, before the base class's view is returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //绑定事件监听
    private void bindClickListeners() {
        //刷新事件
        scrollView.setOnRefreshListener(this);
        //头像点击事件
        avatarView.setOnClickListener(this);
        //设置按钮点击事件
        settingsView.setOnClickListener(this);
        //订单栏点击事件
        orderRow.setOnClickListener(this);
        //包裹栏点击事件
        packageRow.setOnClickListener(this);
        //运输栏点击事件
        shippingRow.setOnClickListener(this);
        //地址管理点击事件
        addressRow.setOnClickListener(this);
        //优惠券点击事件
        couponRow.setOnClickListener(this);
        //我的收藏点击事件
        favoriteRow.setOnClickListener(this);
        //系统消息点击事件
        sysMsgRow.setOnClickListener(this);
        //消息留言点击事件
        talkRow.setOnClickListener(this);
        //余额行
        balanceRow.setOnClickListener(this);
        //积分行
        scoreRow.setOnClickListener(this);
        //昵称行
        nicknameView.setOnClickListener(this);
    }

    /*
     * 界面加载完成 获取用户信息
     * 刷新个人信息
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        user = PrefsCache.getUser();
        // The user is re-read from PrefsCache on each resume, so a login or logout made elsewhere
        // shows up when this tab returns. When logged in, the network fetch runs only if no
        // PersonalCenter is held yet; later resumes reuse it until a pull, onAction or a message
        // screen result fetches it again.
        if (null == user) {
            // Dropping the held center data while logged out means the first resume after a login
            // fetches it again, and refreshCenterCounts falls back to an empty PersonalCenter.
            personalCenter = null;
            //用户信息为空 刷新头像图片
            refreshUserInfo();
            //个人信息为空 刷新用户状态
            //积分 余额 昵称等
            refreshCenterCounts();
        } else {
            //用户信息不为空 加载头像
            refreshUserInfo();
            //个人中心数据为空
            if (null == personalCenter) {
                //启动加载
                LoadingDialogHelper.showLoading(getActivity(), false);
                //加载用户信息
                loadPersonalCenter();
            }
            //加载头像
            refreshUserInfo();
        }
    }

    //用户信息加载,用于更新用户相关的信息
    private void loadPersonalCenter() {
        // Sends nothing when no user is cached. onResult matches the reply by the same
        // "user/center" string and casts its data to PersonalCenter.
        if (null != user) {
            Map<String, Object> params = new HashMap<String, Object>();
            //UserId区分用户个人中心的数据
            params.put("UserId", user.getId());
            dataManager.request("user/center", params, new PersonalCenterResponseToken(this).getType());
        }
    }

    //刷新用户信息,头像 昵称
    private void refreshUserInfo() {
        // Logged in, the avatar comes from the user's face path and a null nickname shows as an
        // empty string; logged out, the first default avatar and the set-nickname prompt are
        // shown.
        if (null != user) {
            //请求头像
            loadAvatarFace(user.getFace());
            //昵称,为空时显示空字符串
            String nickname = user.getNickName();
            nicknameView.setText((null == nickname) ? "" : nickname);
        } else {
            //默认头像
            avatarView.setImageResource(avatarImageIds[0]);
            //未登录时的昵称提示
            nicknameView.setText(R.string.set_nickname);
        }
    }

    //请求头像
    private void loadAvatarFace(String path) {
        //设置默认头像
        avatarView.setImageResource(avatarImageIds[0]);
        //是否存在有效的头像(图片地址,)
        if (!TextUtils.isEmpty(path)) {
            // The default image set above stays until the loader replaces it. The address passed
            // is the current user's face, and path only decides whether loading starts, so user
            // must be non-null here.
            ImageLoaderUtils.loadImageOrDefault(avatarView, user.getFace(), getActivity());
            //延时处理头像
            Handler handler = new AvatarUpdateHandler(this);
            // After one second, a HandlerMessageRunnable runs against the AvatarUpdateHandler
            // created here, which was built with this fragment.
            handler.postDelayed(new HandlerMessageRunnable(this, handler), 1000);
        }
    }

    //刷新中心数据（余额 积分 订单...）
    private void refreshCenterCounts() {
        // With no data yet, an empty PersonalCenter supplies the display strings and counts, so
        // the rows are filled from its defaults instead of reading from null.
        PersonalCenter center = personalCenter;
        if (null == center) {
            //无数据时使用空的个人中心数据
            center = new PersonalCenter();
        }
        //余额
        balanceView.setText(center.getBalanceStr());
        //积分
        scoreView.setText(center.getScoreStr());
        //订单数目
        orderCountView.setText(center.getOrderCountStr());
        //包裹数
        packageCountView.setText(center.getPackageCountStr());
        //运输数量
        shippingCountView.setText(center.getShippingCountStr());
        //系统标记显示
        sysMsgBadgeView.setVisibility(View.VISIBLE);
        //留言标记显示
        talkMsgBadgeView.setVisibility(View.VISIBLE);
        //系统信息
        int sysMsgCount = center.getSysMsgCount();
        //大于99 重置
        if (sysMsgCount > 99) {
            // Counts above 99 are shown as 99, so a badge never holds more than two digits.
            sysMsgCount = 99;
        }
        //不大于0,标记为空
        if (sysMsgCount <= 0) {
            // A count of zero or less hides the badge. It was made visible just above, so a badge
            // hidden by an earlier call shows again once the count rises.
            sysMsgBadgeView.setVisibility(View.GONE);
        } else {
            //根据数量来计算不同数量时需要多大的标记空间
            if (sysMsgCount < 10) {
                // Single digits get wider side padding, which keeps the badge near round. If
                // paddingPx is 4, a count of 7 gets 14 px left and right (4 × 3.5), while 12 gets
                // 8 px; top and bottom stay at 4 px.
                sysMsgBadgeView.setPadding((int) (paddingPx * 3.5), paddingPx, (int) (paddingPx * 3.5), paddingPx);
            } else {
                sysMsgBadgeView.setPadding(paddingPx * 2, paddingPx, paddingPx * 2, paddingPx);
            }
        }
        //消息大于99,重置
        int talkMsgCount = center.getTalkMsgCount();
        // The talk badge follows the same clamp, hide and padding rules as the system badge above.
        if (talkMsgCount > 99) {
            talkMsgCount = 99;
        }
        //不大于0,标记为空,或者创建合适的标记空间
        if (talkMsgCount <= 0) {
            talkMsgBadgeView.setVisibility(View.GONE);
        } else {
            if (talkMsgCount < 10) {
                talkMsgBadgeView.setPadding((int) (paddingPx * 3.5), paddingPx, (int) (paddingPx * 3.5), paddingPx);
            } else {
                talkMsgBadgeView.setPadding(paddingPx * 2, paddingPx, paddingPx * 2, paddingPx);
            }
        }
        //设置各个标记的内容
        sysMsgBadgeView.setText(String.valueOf(sysMsgCount));
        // The clamped value is written even to a hidden badge; for example, 150 shows "99", and 0
        // writes "0" into a badge that stays GONE.
        talkMsgBadgeView.setText(String.valueOf(talkMsgCount));
    }

    //点击事件处理
    @Override
    public void onClick(View v) {
        // Most targets first call redirectToLoginIfNeeded, and the screen opens only when that
        // returns false; the settings row opens with no such check.
        switch (v.getId()) {
            //头像
            case R.id.view_my_avatar: {
                //判断是否登陆
                if (!redirectToLoginIfNeeded(getActivity())) {
                    //显示头像对话框
                    showAvatarDialog();
                }
                break;
            }
            //昵称
            case R.id.view_my_nickname: {
                //判断登陆
                if (!redirectToLoginIfNeeded(getActivity())) {
                    //昵称界面
                    Intent intent = new Intent(getActivity(), NicknameActivity.class);
                    startActivity(intent);
                }
                break;
            }
            //设置
            case R.id.view_my_settings: {
                //设置界面
                Intent intent = new Intent(getActivity(), MySetActivity.class);
                startActivity(intent);
                break;
            }
            //余额
            case R.id.view_my_balance: {
                //判断是否登陆
                if (!redirectToLoginIfNeeded(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyScoreActivity.class);
                    //额度,表示余额的显示
                    intent.putExtra("ACCOUNT_TYPE", 2);
                    startActivity(intent);
                }
                break;
            }
            //积分
            case R.id.view_my_score: {
                //是否登陆
                if (!redirectToLoginIfNeeded(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyScoreActivity.class);
                    //积分类型
                    intent.putExtra("ACCOUNT_TYPE", 4);
                    startActivity(intent);
                }
                break;
            }
            //订单
            case R.id.view_my_order:
                // Orders, packages and shipping share one list screen. openOrderList does the
                // login check and passes 0, 1 or 2 to startMyOrder.
                openOrderList(0);
                break;
            //包裹
            case R.id.view_my_package:
                openOrderList(1);
                break;
            //运输
            case R.id.view_my_shipping:
                openOrderList(2);
                break;
            //系统消息
            case R.id.view_my_sysmsg: {
                if (!redirectToLoginIfNeeded(getActivity())) {
                    Intent intent = new Intent(getActivity(), SysMsgActivity.class);
                    intent.putExtra("MESSAGE_INDEX", 0);
                    // Request codes 2002 (system) and 2001 (talk) bring the result back to
                    // onActivityResult, where the matching held count decides whether to refetch.
                    // MESSAGE_INDEX passes 0 for system messages and 1 for talk messages.
                    startActivityForResult(intent, 2002);
                }
                break;
            }
            //留言消息
            case R.id.view_my_talk: {
                if (!redirectToLoginIfNeeded(getActivity())) {
                    Intent intent = new Intent(getActivity(), SysMsgActivity.class);
                    intent.putExtra("MESSAGE_INDEX", 1);
                    startActivityForResult(intent, 2001);
                }
                break;
            }
            //收货地址
            case R.id.view_my_address: {
                if (!redirectToLoginIfNeeded(getActivity())) {
                    AppNavigator.startAddressManage(getActivity(), 0, null, false);
                }
                break;
            }
            //我的收藏
            case R.id.view_my_favorite: {
                if (!redirectToLoginIfNeeded(getActivity())) {
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            }
        }
    }

    /*
     * 推出订单列表
     */
    private void openOrderList(int type) {
        // Does nothing more when the login check has already redirected.
        if (!redirectToLoginIfNeeded(getActivity())) {
            AppNavigator.startMyOrder(getActivity(), type);
        }
    }

    /*
     * 返回的信息处理
     * 选图 裁剪等
     * 用户信息的更新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled picker, crop or message screen goes straight to
        // the base class call.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //图片选取完成时
                case 100: {
                }
                // Code 100 has an empty block with no break, so it falls into this case and is
                // handled exactly like 101.
                case 101: {
                    // When data carries no Uri, the Uri stored earlier through setAvatarUri is passed to
                    // the crop screen.
                    if (null != data && null != data.getData()) {
                        //获取Uri
                        avatarUri = data.getData();
                    }
                    //裁剪
                    cropAvatar();
                    break;
                }
                //裁剪完成
                case 102: {
                    // The crop screen returns the saved image path under USER_IMG_PATH; with no
                    // result intent, the upload is skipped.
                    if (null != data) {
                        //获取图片地址
                        avatarPath = data.getStringExtra("USER_IMG_PATH");
                        //上传头像
                        uploadAvatar();
                    }
                    break;
                }
                //消息模块 留言
                case 2001: {
                    // With no held data, or a talk count already at zero, nothing is requested.
                    if (null != personalCenter) {
                        if (personalCenter.getTalkMsgCount() > 0) {
                            loadPersonalCenter();
                        }
                    }
                    break;
                }
                //消息模块 系统消息
                case 2002: {
                    // Same rule as above, using the system message count.
                    if (null != personalCenter) {
                        if (personalCenter.getSysMsgCount() > 0) {
                            loadPersonalCenter();
                        }
                    }
                    break;
                }
            }
        }
        // The base class receives every result, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //头像更换,设置头像的对话框
    private void showAvatarDialog() {
        // Two sheet items, camera capture and gallery pick, each get a listener built with this
        // fragment; cancelling by back press and by outside touch are both switched off.
        new ActionSheetDialog(getActivity()).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera_capture), SheetItemColor.Blue,
                        new CameraCaptureListener(this))
                .addSheetItem(getString(R.string.gallery_pick), SheetItemColor.Blue,
                        new GalleryPickItem(this)).show();
    }

    //头像裁剪
    private void cropAvatar() {
        Intent intent = new Intent(getActivity(), UserCropActivity.class);
        // avatarUri must already be set, either from the picker's result data or earlier through
        // setAvatarUri; the cropped result comes back as request code 102.
        intent.putExtra("AVATAR_URI", avatarUri);
        startActivityForResult(intent, 102);
    }

    /*
     * 头像上传,头像通过地址文件上传
     */
    private void uploadAvatar() {
        // A null or empty path starts nothing.
        if (!TextUtils.isEmpty(avatarPath)) {
            File f = new File(avatarPath);
            // A missing file is created empty; if that fails, the error is only printed and the
            // upload still starts.
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LoadingDialogHelper.showLoading(getActivity(), false);
            // The task is built with this fragment and the file, and it receives requestCode 104
            // as its execute argument.
            new FaceUploadTask(this, f).execute(requestCode);
        }
    }

    /*
     * 返回信息处理
     * 成功失败信息
     * 中心数据等
     * (non-Javadoc)
     * @see unnamed.ResponseCallback#onResult(com.lanlelio.android.sixcity.model.ResponseBase, java.lang.String)
     */
    @Override
    public void onResult(ResponseBase response, String mark) {
        // The loading dialog and refresh indicator are cleared for every reply, whatever its mark
        // or outcome.
        LoadingDialogHelper.dismissLoading();
        scrollView.onRefreshComplete();

        if ("user/center".equals(mark)) {
            // A failed reply keeps the previous personalCenter and the counts already on screen.
            if (response.isSuccess()) {
                personalCenter = (PersonalCenter) response.getData();
                refreshCenterCounts();
            }
        }
    }

    /*
     * 下拉刷新事件处理
     * (non-Javadoc)
     * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener#onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The cached user is re-read so that a pull made after a login or logout takes the right
        // branch.
        user = PrefsCache.getUser();
        if (null != user) {
            //刷新用户信息,代表获取用户的最新信息数据
            loadPersonalCenter();
        } else {
            //切换头像
            avatarIndex++;
            // Logged out, each pull steps through the five default avatars; avatarIndex 1 shows
            // avatarImageIds[1], and 5 wraps back to index 0.
            avatarView.setImageResource(avatarImageIds[(avatarIndex % avatarImageIds.length)]);
            // No request is sent here, so the refresh is completed directly; in the logged-in
            // branch it completes in onResult.
            scrollView.onRefreshComplete();
        }
    }

    /*
     * 刷新个人中心的显示数据
     * (non-Javadoc)
     * @see unnamed.OnActionListener#onAction()
     */
    @Override
    public void onAction() {
        // The dialog shown here is dismissed in onResult once the center reply arrives.
        LoadingDialogHelper.showLoading(getActivity(), false);
        loadPersonalCenter();
    }

    //头像上传,通过图片文件地址上传
    private String uploadFaceFile(File f) {
        // Sends UserId as a form field and the file under the part name Face to media/face/modify,
        // synchronously, on the calling thread.
        String json = "";
        RequestManager requester = new RequestManager();
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, File> files = new HashMap<String, File>();
        // Reads user directly, so a user must be cached when the upload runs.
        params.put("UserId", user.getId());
        files.put("Face", f);
        try {
            json = requester.postMultipart("media/face/modify", params, files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception is printed and leaves json empty, so callers get "" both on failure and on
        // an empty reply.
        return json;
    }
}
