package com.obviro.parent.web;

import static com.obviro.parent.start.Host.idleUntil;
import com.obviro.parent.start.Host;
import static com.obviro.parent.start.Host.nextStarted;
import static com.obviro.parent.start.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.obviro.library.api.Config;
import com.obviro.library.api.PurchaseAlbumMutation.PurchaseAlbum;
import com.obviro.library.api.PurchaseAlbumMutation.PurchaseGroup;
import com.obviro.library.api.ShareInvitationQuery.InvitationShare;
import com.obviro.library.api.type.AlbumPurchaseErrorTypeEnum;
import com.obviro.library.bean.Comment;
import com.obviro.library.bean.EnterType;
import com.obviro.parent.R;
import com.obviro.parent.start.Host;
import com.obviro.parent.ui.book.buy.YouZanActivity;
import com.obviro.parent.ui.book.buy.YouZanModel;
import com.obviro.parent.ui.interactive.mvp.InteractiveModel;
import com.obviro.parent.ui.inviteshare.BookShareActivity;
import com.obviro.parent.ui.inviteshare.InviteShareActivity;
import com.obviro.parent.ui.inviteshare.SharedCommentAdapter;
import com.obviro.parent.ui.main.MainModel;
import com.obviro.parent.ui.web.WebActivity;
import io.reactivex.Observable;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/**
 * The web containers' jobs against the stand-in server. A WebView runs no script here, so the test
 * does the page's part: it hands the WebView the title of the page the server serves, and calls
 * the "kid17" bridge with the arguments a page passes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
  private String base;
  /** A screen of the signed-in app, to start screens from as the app does. */
  private Activity signedIn;

  @Before
  public void signIn() throws Exception {
    base = Host.startServer();
    Host.signIn("13800000001", "password1");
    // A set-up plain Activity serves as the context handed to the screens' start methods.
    signedIn = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void stop() {
    StandInServer.stop();
    // ARouter keeps the first Application it was given for the whole JVM; the next test's is another
    ARouter.openDebug();
    ARouter.getInstance().destroy();
  }

  /**
   * Opens WebActivity the way the growth book does, with the given term id and toolbar choice.
   * Host.open returns the started activity.
   */
  private static WebActivity web(String url, String termId, boolean toolbar) throws Exception {
    return open(WebActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), url, EnterType.GrowthBook, termId, toolbar, null));
  }

  private static WebActivity.JsToAndroidInterface bridge(WebActivity web) {
    // Gets the object the screen registered on its WebView under the name "kid17". Tests call its
    // methods directly, as page script would.
    return (WebActivity.JsToAndroidInterface) shadowOf(web.getWebView()).getJavascriptInterface("kid17");
  }

  /** The dialog the screen shows once it has one. */
  private static View dialog(FragmentActivity activity) {
    // A one-element array, because the lambda cannot assign a local variable.
    Fragment[] shown = new Fragment[1];
    idleUntil(() -> {
      List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
      // reduce keeps the last DialogFragment in the list. The wait also requires its view to
      // exist, so requireView below cannot fail.
      shown[0] = fragments.stream().filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).orElse(null);
      return shown[0] != null && shown[0].getView() != null;
    });
    return shown[0].requireView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The first item of an app's request (its answer arrives on the main looper). */
  @SuppressWarnings("unchecked")
  private static <T> T await(Observable<T> request) {
    // Same array trick. The wait ends once any item has been stored, and the subscription is left
    // in place.
    Object[] out = new Object[1];
    request.subscribe(item -> out[0] = item);
    idleUntil(() -> out[0] != null);
    return (T) out[0];
  }

  /** What the WebView reads of the page the server serves: its title. */
  private static String pageTitle(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      Matcher m = Pattern.compile("<title>(.*)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      return m.find() ? m.group(1) : null;
    }
  }

  @Test
  public void aWebPageOpensWithItsTitle_andTheToolbarFollowsThePage() throws Exception {
    String url = Config.INSTANCE.getMobileHost() + "banner/1";
    WebActivity web = web(url, null, true);
    WebView page = web.getWebView();
    assertEquals(url, shadowOf(page).getLastLoadedUrl());
    // Hands the title to the screen's WebChromeClient, as a real WebView would after loading.
    shadowOf(page).getWebChromeClient().onReceivedTitle(page, pageTitle(url));
    TextView title = web.findViewById(R.id.title_web);
    assertEquals("成长册上新", title.getText().toString());
    // the title bar shows the title beside the back button, and back leaves the page
    idleUntil(() -> title.isShown() && title.getWidth() > 0);
    View back = web.findViewById(R.id.finish_web);
    // The back button must be shown and at least as tall as the title beside it.
    assertTrue(back.isShown() && back.getHeight() >= title.getHeight());

    // a page that asks for a transparent bar keeps only the back button over it
    shadowOf(page).getWebViewClient().doUpdateVisitedHistory(page, url + "#/detail?transparentBar=true", false);
    assertEquals(View.GONE, title.getVisibility());
    assertEquals(View.VISIBLE, web.findViewById(R.id.appbar_web).getVisibility());
    // opened without a toolbar, the page is full screen
    assertEquals(View.GONE, web(url, null, false).findViewById(R.id.appbar_web).getVisibility());
    back.performClick();
    idleUntil(web::isFinishing);
  }

  @Test
  public void buyAlbumRunsThePreBuyCheck_andShowsTheErrorTheServerAnswers() throws Exception {
    // Set before the screen opens, so the pre-buy check sees 12 pages. The dialog tip quotes that
    // count against a 20-page minimum.
    StandInServer.store().entity("1801").put("pageNumber", 12);
    WebActivity web = web(base + "h5/album/1601/1102", "1102", true);
    bridge(web).kid17_buy_album("{\"albumVersion\":\"hardcover\",\"albumPreviewUrl\":\"" + base + "h5/album/1601/1102\"}");
    View dialog = dialog(web);
    assertEquals("当前12页，至少需要20页才能购买", text(dialog, R.id.tips_book_dialog));
    // The dialog's first button offers to adjust the album.
    assertEquals(web.getString(R.string.to_adjust), text(dialog, R.id.submit_1_book_dialog));
    // A failed check shows the dialog and leaves the page open.
    assertFalse(web.isFinishing());
  }

  @Test
  public void jumpLinkOpensTheLinkedScreen() throws Exception {
    WebActivity web = web(base + "h5/album/1601/1102", "1102", true);
    // The bridge argument is JSON whose url names a server page. A WebActivity for that url is
    // expected to start next.
    bridge(web).kid17_jump_link("{\"url\":\"" + base + "h5/banner/2\"}");
    Intent next = nextStarted();
    assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(base + "h5/banner/2", next.getStringExtra("url"));
  }

  @Test
  public void aBookShareShowsItsComments_andANewCommentReachesTheServer() throws Exception {
    BookShareActivity.Companion.start(signedIn, "3014");
    BookShareActivity share = open(nextStarted());
    RecyclerView comments = share.findViewById(R.id.shared_comment_list);
    // The server already holds two comments for share 3014. The list is read only once both have
    // loaded.
    idleUntil(() -> comments.getAdapter().getItemCount() == 2);
    // The share screen shows the album preview page in its own WebView.
    assertEquals(base + "h5/album/1601", shadowOf((WebView) share.findViewById(R.id.share_book_view)).getLastLoadedUrl());

    ((EditText) share.findViewById(R.id.share_input)).setText("封面真好看");
    share.findViewById(R.id.book_share_send).performClick();
    // Waits for both the server's list to reach three and the adapter to grow, so the new comment
    // is on the server and on screen.
    idleUntil(() -> comments().size() == 3 && comments.getAdapter().getItemCount() > 2);
    // The new comment is the third entry in the server's list.
    assertEquals("封面真好看", ((Map<?, ?>) comments().get(2)).get("content"));
  }

  private static List<?> comments() {
    return (List<?>) StandInServer.store().entity("3014").get("commentList");
  }

  @Test
  public void deletingMyShareRemovesItFromTheServer() throws Exception {
    BookShareActivity.Companion.start(signedIn, "3014");
    BookShareActivity share = open(nextStarted());
    idleUntil(() -> ((RecyclerView) share.findViewById(R.id.shared_comment_list)).getAdapter().getItemCount() == 2);
    // Selecting the delete menu item opens a confirmation dialog. Its OK button must be clicked
    // before anything is deleted.
    share.onOptionsItemSelected(new RoboMenuItem(R.id.delete_share));
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    idleUntil(share::isFinishing);
    // After deletion the store has no entity 3014.
    assertNull(StandInServer.store().entity("3014"));
  }

  @Test
  public void anInvitationAgreedTo_sharesTheBookToTheClass() throws Exception {
    // Fetches the invitation the main screen would get for these ids, then opens the letter screen
    // with it.
    InvitationShare invitation = await(new MainModel().requestNeedShowShare("1601", "1501")).invitationShare();
    InviteShareActivity.Companion.start(signedIn, invitation);
    InviteShareActivity letter = open(nextStarted());
    String letterText = text(letter.getWindow().getDecorView(), R.id.invite_letter_detail);
    // The whole letter is the assertion message, so a failure shows what was rendered. It must
    // open with the greeting and name the class circle.
    assertTrue(letterText, letterText.startsWith("小明妈妈，您好！") && letterText.contains("大一班的班级圈"));
    // Host.click is given the decor view and the agree label. The expected result is a click on
    // the agree choice.
    Host.click(letter.getWindow().getDecorView(), letter.getString(R.string.agree_share));
    // once the server has made the class feed of the book, a success note shows and the choice goes
    idleUntil(() -> letter.findViewById(R.id.agree_share).getVisibility() == View.INVISIBLE);
  }

  @Test
  public void theShopStaysUnpaid_andTheAlbumStaysLocked() throws Exception {
    WebActivity web = web(base + "h5/album/1601/1101", "1101", true);
    // For album 1101, an empty JSON argument leads straight to the shop screen rather than to a
    // dialog.
    bridge(web).kid17_buy_album("{}");
    Intent next = nextStarted();
    assertEquals(YouZanActivity.class.getName(), next.getComponent().getClassName());
    YouZanActivity shop = open(next);
    // The shop's browser is a different WebView type, so its loaded url is read through that
    // type's getUrl.
    idleUntil(() -> (base + "h5/album/1601/1101").equals(((com.tencent.smtt.sdk.WebView) shop.findViewById(R.id.youzan_browser)).getUrl()));

    // an order was recorded for the term, but no payment can finish: no raffle, no share dialog
    assertFalse(await(YouZanModel.INSTANCE.requestAlbumPurchaseRaffleStatus("1601", "1101")).albumPurchaseRaffleStatus());
    assertTrue(shop.getSupportFragmentManager().getFragments().isEmpty());
    assertEquals(Boolean.TRUE, StandInServer.store().entity("1802").get("isLocked"));
  }

  @Test
  public void groupPurchaseOverPageSize_offersAdjustOrNext_andCustomerService() throws Exception {
    WebActivity web = web(base + "h5/album/1601/1102", "1102", true);
    // Supplies a pre-buy result directly instead of asking the server. The error type is
    // OVER_GROUP_PAGE_SIZE, and the group carries 60, which is the page size that appears in the
    // adjust title.
    web.setPreBuyResult(new PurchaseAlbum("PurchaseAlbum", null, AlbumPurchaseErrorTypeEnum.OVER_GROUP_PAGE_SIZE, true,
        200, 20, 80, null, base + "h5/album/1601/1102", base + "h5/album/1601/1102", new PurchaseGroup("PurchaseGroup", "9", true, 60), base + "h5/shop/group", "1"));
    View dialog = dialog(web);
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.action_adjust).getVisibility());
    assertEquals(web.getString(R.string.update_current_page_size, 60), text(dialog, R.id.action_adjust_title));
    // The dialog's second button opens the customer-service chat.
    dialog.findViewById(R.id.submit_2_book_dialog).performClick();
    assertEquals(MQConversationActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void redeemCodeDialogShowsTheGift() throws Exception {
    WebActivity web = web(base + "h5/album/1601/1102", "1102", true);
    // Passes a redeem payload. The dialog shows the code and the expiry date followed by a
    // validity suffix.
    bridge(web).kid17_show_redeem("{\"name\":\"小明\",\"code\":\"AB12CD\",\"expire\":\"2027-01-31\"}");
    View dialog = dialog(web);
    assertEquals("AB12CD", text(dialog, R.id.tv_redeem_code));
    assertEquals("2027-01-31前有效", text(dialog, R.id.tv_redeem_expire));
  }

  @Test
  public void aReplyAmongABookSharesComments_leavesTheLaterCommentsShown() throws Exception {
    // Adds two comments before the screen opens. The first names a parent comment, which makes it
    // a reply; the second names none.
    await(InteractiveModel.INSTANCE.addComment("3014", "3953", "是呀", "1501"));
    await(InteractiveModel.INSTANCE.addComment("3014", null, "下次还看", "1501"));
    BookShareActivity.Companion.start(signedIn, "3014");
    BookShareActivity share = open(nextStarted());
    SharedCommentAdapter comments = (SharedCommentAdapter) ((RecyclerView) share.findViewById(R.id.shared_comment_list)).getAdapter();
    idleUntil(() -> !comments.getCurrentItems().isEmpty());
    // the carousel shows the plain comments, the reply left out
    assertEquals(List.of("翻了好几遍！", "宝贝加油", "下次还看"), comments.getCurrentItems().stream().map(Comment::getContent).toList());
  }
}
