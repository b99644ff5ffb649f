/*
 * Shows the account page of the signed-in user (name, dhk value, credit and head picture) and
 * sends taps on to login, messages, settings, a support call or a credit-raise request. onResume
 * refreshes the text from the user info in SPUtils each time the page comes back, and initData
 * loads the stored head picture URL. When logged in, tapping the head opens a bottom sheet that
 * starts the camera (request 12, writing to photoUri) or an image picker (request 1).
 * onActivityResult decodes the chosen image, and upHead posts it; on success it shows the bitmap
 * and saves the returned URL. The dialog, Gson and request beans live in fields and are reused
 * across requests.
 */
package com.elteren.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elteren.activity.LoginActivity;
import com.elteren.activity.MessageActivity;
import com.elteren.activity.SettingActivity;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanPhone;
import com.elteren.bean.BeanQuato;
import com.elteren.bean.Constant;
import com.elteren.bean.HomeBean;
import com.elteren.bean.RequestHead;
import com.elteren.utils.AirthUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.ImageLoaderUtils;
import com.elteren.utils.ImageUtils;
import com.elteren.utils.LogUtils;
import com.elteren.utils.SPUtils;
import com.elteren.utils.UriUtils;
import com.elteren.view.CircleImageView;
import com.elteren.view.DialogView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Shared by LiftingQuato and upHead to serialise the request beans.
   */
  private Gson gson = new Gson();
  private TextView tv_login;
  private TextView dhk;
  private TextView credit;
  private CircleImageView head;
  private TextView mess;
  private TextView call;
  private TextView setting;
  private HttpUtils httpUtils;
  private RequestParams params;
  /**
   * Set only when the camera is launched and read back in chooseCamara, so it must survive from
   * launch to result.
   */
  private Uri photoUri;
  private File headFile;
  private RequestHead requestHead;
  /**
   * Reused across uploads; only uid is refilled before each request.
   */
  private BeanPhone phone;
  /**
   * Reused across raise requests; uid and carDealerId are refilled each time.
   */
  private BeanQuato quato;
  private LinearLayout update;
  private AirthUtils airth;
  /**
   * Created lazily by whichever request runs first, then shared by both request paths.
   */
  private RequestDialog dialog;

  @Override
  public int setViewId() {

    return R.layout.fragment_my;
  }

  @Override
  public void initView(View view) {

    httpUtils = new HttpUtils();
    // Used in onResume to scale the credit figure.
    airth = AirthUtils.getInstance();
    dhk = view.findViewById(R.id.tv_dhk);

    credit = view.findViewById(R.id.tv_credit);
    head = view.findViewById(R.id.iv_head);
    mess = view.findViewById(R.id.tv_mess);
    call = view.findViewById(R.id.tv_call);
    setting = view.findViewById(R.id.tv_setting);
    tv_login = view.findViewById(R.id.tv_login);
    update = view.findViewById(R.id.lin_update);
    update.setOnClickListener(this);
    tv_login.setOnClickListener(this);
    mess.setOnClickListener(this);
    call.setOnClickListener(this);
    setting.setOnClickListener(this);
    head.setOnClickListener(this);
  }

  @Override
  public void initData() {

    // An empty stored URL means no head picture has been uploaded yet, so a default drawable is
    // shown. Otherwise the URL saved by the last successful upHead is loaded.
    if (SPUtils.getPic(getActivity()).equals("")) {
      head.setBackgroundResource(R.drawable.touxiangweidenglu);
    } else {
      ImageLoaderUtils.displayPic(
              SPUtils.getPic(getActivity()), head);
    }
    LogUtils.i(SPUtils.getPic(getActivity()));
  }

  @Override
  public void requestData() {


  }

  @Override
  public void destoryResouce() {


  }
  @Override
  public void onPause(){
      super.onPause();
    // Paired with onPageStart under the same page name so the analytics library can time this
    // page.
    MobclickAgent.onPageEnd("MyFragment");
  }
  @Override
  public void onResume(){
      super.onResume();
      MobclickAgent.onPageStart("MyFragment"); //统计页面
    // This runs in onResume rather than initData so the labels update after returning from
    // LoginActivity or settings.
    if (SPUtils.isLogin(getActivity())) {
      HomeBean bean = SPUtils.getUserInfo(getActivity());
      tv_login.setText(bean.boosName);
      // Once logged in, the name label is made unclickable so tapping the name does not open login
      // again.
      tv_login.setClickable(false);
      dhk.setText(bean.dhk + "");
      // airth.div divides credit by 10000.0, so the figure appears in units of ten thousand,
      // followed by the suffix.
      credit.setText(airth.div(bean.credit, 10000.0) + "万");
    } else {
      // Logged out: the label turns back into a clickable login entry and both figures show zero.
      tv_login.setText("登录/注册");
      tv_login.setClickable(true);
      dhk.setText("0");
      credit.setText("0");
    }
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.lin_update: // 提高额度
        // A logged-out user is sent to login instead of being asked to confirm.
        if (!SPUtils.isLogin(getActivity())) {
          startActivity(LoginActivity.class);
          toast("请登陆");
        } else {
          // An empty carDealerId blocks the request, because LiftingQuato sends that id to the
          // server.
          if (TextUtils.isEmpty(SPUtils.getUserInfo(getActivity()).carDealerId)) {
            toast("唤醒额度审核暂未通过，不能提高信用额度");
          } else {
            // dialService false makes the confirm button call LiftingQuato; dialService true dials
            // customer service.
            showDialog("确定要提高额度？", false);
          }
        }
        break;
      case R.id.iv_head:
        // Taps on the head are ignored when logged out, since upHead needs the stored token and
        // uid.
        if (SPUtils.isLogin(getActivity())) {
          initSelectPhoto();
        }
        break;
      case R.id.tv_login:
        Intent login = new Intent(getActivity(), LoginActivity.class);
        // The host activity is finished after login starts, so returning from login does not land
        // back on it.
        login.putExtra("my", true);
        startActivity(login);
        getActivity().finish();
        break;
      case R.id.tv_mess:
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        intent.putExtra("id", 2);
        startActivity(intent);
        break;
      case R.id.tv_call:
        // With the true flag, the confirm button dials instead of submitting a raise request.
        showDialog("确定要联系客服？", true);
        break;
      case R.id.tv_setting:
        startActivity(new Intent(getActivity(), SettingActivity.class));
        break;
    }
  }

  /**
   * Builds a bottom action sheet with cancel, camera and gallery entries; each entry dismisses the
   * sheet after acting.
   */
  private void initSelectPhoto() {

    final Dialog dlg = new Dialog(getActivity(), R.style.ActionSheet);
    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

    LinearLayout layout = (LinearLayout) inflater
            .inflate(R.layout.camera, null);
    // A minimum width far larger than any screen makes the sheet stretch across the whole window.
    layout.setMinimumWidth(10000);

    TextView pop_cancel = layout.findViewById(R.id.pop_cancel);
    TextView takephoto = layout.findViewById(R.id.takephoto);
    TextView photozoom = layout.findViewById(R.id.photozoom);

    pop_cancel.setOnClickListener(new View.OnClickListener() { // 取消按钮

          @Override
          public void onClick(View v) {

            dlg.dismiss();
          }
        });

    takephoto.setOnClickListener(new View.OnClickListener() { // 从相机选择

      @Override
      public void onClick(View v) {

        // The random number in the file name gives each capture its own file, and the same Uri is
        // later resolved to a path in chooseCamara.
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "temp_image"
                        + Math.random() + ".png"));
        // 将文件地址传给uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Code 12 is matched in onActivityResult to route the result to chooseCamara.
        startActivityForResult(intent, 12); // 发起请求,区分请求类型
        dlg.dismiss();
      }
    });

    photozoom.setOnClickListener(new View.OnClickListener() { // 从相册选择
      @Override
      public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Code 1 routes the picked content back to chooseAlbum.
        startActivityForResult(intent, 1);
        dlg.dismiss();
      }
    });

    Window w = dlg.getWindow();
    WindowManager.LayoutParams lp = w.getAttributes();
    lp.x = 0;
    lp.y = -1000;
    // Bottom gravity pins the sheet to the screen bottom; onWindowAttributesChanged applies these
    // attributes before show.
    lp.gravity = Gravity.BOTTOM;

    dlg.onWindowAttributesChanged(lp);
    dlg.setCanceledOnTouchOutside(true);
    dlg.setContentView(layout);
    dlg.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, for example a cancelled camera or picker, are ignored and
    // nothing is uploaded.
    if (resultCode == getActivity().RESULT_OK) { // 选择了 相机或裁减后的照片
      switch (requestCode) {
        case 1:
          chooseAlbum(requestCode, data); // 相册返回
          break;
        case 3:
          Toast.makeText(getActivity(), "回传成功", Toast.LENGTH_SHORT).show();
          break;
        case 12: // 相机返回
          chooseCamara(requestCode, data);
          break;
      }
    }
  }

  private void chooseAlbum(int requestCode, Intent data) {

    // A missing intent gives no image Uri, so nothing happens.
    if (data == null) {

    } else {
      // The content Uri is resolved to a file path, because upHead uploads a File built from that
      // path.
      Uri originalUri = data.getData(); // 获得图片的uri
      // 获取图片的路径
      String path = UriUtils.getImageAbsolutePath(getActivity(),
              originalUri);
      LogUtils.i(path);
      Bitmap bitMap = null;
      // Any decode failure shows a retry toast and leaves bitMap null, so the upload below is
      // skipped.
      try {
        bitMap = BitmapFactory.decodeByteArray(ImageUtils.decodeBitmap(path), 0,
                ImageUtils.decodeBitmap(path).length);
      } catch (Exception e) {
        android.widget.Toast.makeText(getActivity(), "请重新选择图片上传", android.widget.Toast.LENGTH_SHORT).show();
      }
      if (bitMap != null) {
        upHead(path, bitMap);
      }
    }
  }

  private void chooseCamara(int requestCode, Intent data) {

    // photoUri is null if the camera was never launched from this instance, and then the result is
    // dropped.
    if (photoUri != null) {
      String path = UriUtils.getImageAbsolutePath(getActivity(),
              photoUri);
      // A null byte array from ImageUtils means the file could not be read, so no bitmap is built
      // and nothing is uploaded.
      if (ImageUtils.decodeBitmap(path) != null) {
        Bitmap bitMap = BitmapFactory.decodeByteArray(ImageUtils.decodeBitmap(path), 0,
                ImageUtils.decodeBitmap(path).length);

        if (bitMap != null) {
          upHead(path, bitMap);
        }
      }
    }
  }

  /**
   * Shared by the support-call and raise-credit entries; the flag picks what the confirm button
   * does.
   */
  private void showDialog(String mess, final boolean dialService) {

    DialogView dialogView = new DialogView(getActivity(), mess, new DialogView.setOnClickListener() {

      @Override
      public void setQueRenListener() { // 调用号码

        if (dialService) {
          Intent intent = new Intent();
          // ACTION_CALL places the call directly rather than opening the dialer with the number
          // filled in.
          intent.setAction(Intent.ACTION_CALL);
          intent.setData(Uri.parse("tel:" + "400-000-0000"));
          startActivity(intent);
        } else {
          LiftingQuato();
        }

      }

      @Override
      public void setQuXiaoListener() {

      }
    });
    dialogView.create().show();
  }

  private void LiftingQuato() {

    // Login is checked again here, because this runs later, from the dialog's confirm button.
    if (!SPUtils.isLogin(getActivity())) {
      toast(getResources().getString(R.string.pleace_login)); // 提示登录
      startActivity(LoginActivity.class);
    } else {
      if (dialog == null) {
        dialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading));
      }
      if (gson == null) {
        gson = new Gson();
      }
      if (quato == null) {
        quato = new BeanQuato();
      }
      // Both ids are read fresh for each request, so a change of stored user is picked up.
      quato.uid = SPUtils.getUserId(getActivity());
      quato.carDealerId = SPUtils.getUserInfo(getActivity()).carDealerId;
      // The body is the Base64 form of the JSON bean. The shared dialog and Gson are handed to
      // sendPost along with the callback.
      HttpGetOrPost.sendPost(getActivity(), Constant.LIFTING_QUOTA,
              EncryptUtils.getBase64Encode(gson.toJson(quato)), new HttpGetOrPost.CallBck() {

                @Override
                public void getResponse(String result, boolean isSuccess) {

                  if (isSuccess) {
                    toast("提高额度申请提交成功！");
                  } else {
                    // Any unsuccessful result is reported as a network error, whatever its cause.
                    toast(getResources().getString(R.string.net_error));
                  }
                }
              }, dialog, gson);
    }
  }

  /**
   * Uploads the image file as a multipart POST. Plain-JSON RequestHead carries token and uid, and
   * Base64-encoded RequestBody carries the phone bean.
   */
  private void upHead(String path, final Bitmap bitmap) {

    headFile = new File(path);

    if (requestHead == null) {
      requestHead = new RequestHead();
    }
    // Token and uid are reread on each upload so that a new login is used.
    requestHead.token = SPUtils.getToken(getActivity());
    requestHead.uid = SPUtils.getUserId(getActivity());

    if (dialog == null) {
      dialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading));
    }
    // New parameters for each upload, so that no earlier entries are sent again.
    params = new RequestParams();
    if (phone == null) {
      phone = new BeanPhone();
    }
    phone.uid = SPUtils.getUserId(getActivity());
    params.addBodyParameter("RequestHead", gson.toJson(requestHead));
    params.addBodyParameter("RequestBody",
            EncryptUtils.getBase64Encode(gson.toJson(phone)));
    // The file part is read from the path resolved in chooseAlbum or chooseCamara.
    params.addBodyParameter("file", headFile);
    httpUtils.send(HttpRequest.HttpMethod.POST, Constant.UP_HEAD, params,
            new RequestCallBack<String>() {
              @Override
              public void onStart() {

                super.onStart();
                // Shown when the request starts and dismissed in both onFailure and onSuccess, so
                // no path leaves it open.
                dialog.show();
              }

              @Override
              public void onFailure(HttpException e, String msg) {
                dialog.dismiss();
                toast(getResources().getString(R.string.net_error));
              }

              @Override
              public void onSuccess(ResponseInfo<String> responseInfo) {

                dialog.dismiss();
                LogUtils.i(responseInfo.result);
                try {
                  JSONObject object = new JSONObject(responseInfo.result);
                  // Result 101 means the account is signed in on another device, so login opens
                  // with the unsigle extra and the picture is not updated.
                  if (object.getInt("result") == 101) {
                    toast("您的账号在其它设备登陆，请重新登陆");
                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    in.putExtra("unsigle", true);
                    startActivity(in);
                  } else {
                    // The response body is Base64-encoded JSON, and the new picture URL is read
                    // from its url field.
                    String requestBody = object.getString("RequestBody");
                    JSONObject body = new JSONObject(EncryptUtils
                            .getBase64Decode(requestBody));

                    String url = body.getString("url");
                    // The local bitmap is shown directly instead of reloading it from the returned
                    // URL.
                    head.setImageBitmap(bitmap);

                    // Saved so that initData loads this URL the next time the view is created.
                    SPUtils.savePic(getActivity(), url);
                  }

                } catch (JSONException e) {
                  e.printStackTrace();
                }

              }
            });
  }
}
