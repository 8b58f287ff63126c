/*
 * Runs the MakeQuiz app's Screen1 under Robolectric against a local TinyWebDbService that is
 * started before each test and stopped after it. The service address goes into the system property
 * tinywebdb.url, which the TinyWebDB component reads in place of its ServiceURL whenever it posts
 * a request. Tests start the screen through the manifest's launcher intent, read the view tree by
 * child index through root and text, drive it with submit, and inspect the form's global variables
 * directly. Replies from the service come back on a background thread and are posted to the main
 * looper, so await idles that looper until a condition holds.
 */
package valvadex.ai_andreagconway.MakeQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kawa.lib.misc;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tinywebdb.TinyWebDbService;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * A fresh service for each test, so stored tags from one test never leak into another.
   */
  private TinyWebDbService service;

  /**
   * The property is read on every request rather than once, but it must be set before launch
   * because the screen may request the stored quiz as it starts, as storedQuizIsShownAtStart
   * relies on.
   */
  @Before
  public void startService() throws Exception {
    service = new TinyWebDbService(0);
    System.setProperty("tinywebdb.url", service.url());
  }

  /**
   * The property is cleared before the service stops, so nothing left over points a later run at a
   * closed port.
   */
  @After
  public void stopService() {
    System.clearProperty("tinywebdb.url");
    service.stop();
  }

  @Test
  public void launcherStartsScreen1ShowingItsWholeScreen() throws Exception {
    Screen1 screen = launch();
    assertEquals("Make-A-Quiz", screen.getTitle().toString());
    LinearLayout root = root(screen);
    assertEquals(0xFFCCCCCC, ((ColorDrawable) root.getBackground()).getColor());
    assertEquals(5, root.getChildCount());
    TextView label4 = (TextView) root.getChildAt(0);
    assertEquals("enter a new question-answer pair:", label4.getText().toString());
    assertEquals(Typeface.ITALIC, label4.getTypeface().getStyle());
    GridLayout table = (GridLayout) root.getChildAt(1);
    String[] cells = { "Question:", "Enter a question", "Answer:", "enter answer" };
    // The grid holds two cells per row, so i % 2 gives the column and i / 2 the row; e.g. i = 3
    // ("enter answer") belongs at column 1, row 1. Text boxes are checked by their hint and
    // multi-line flag, labels by their text.
    for (int i = 0; i < cells.length; i++) {
      TextView cell = (TextView) table.getChildAt(i);
      GridLayout.LayoutParams place = (GridLayout.LayoutParams) cell.getLayoutParams();
      assertEquals(GridLayout.spec(i % 2), place.columnSpec);
      assertEquals(GridLayout.spec(i / 2), place.rowSpec);
      if (cell instanceof EditText) {
        assertEquals(cells[i], cell.getHint().toString());
        assertTrue((cell.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
      } else {
        assertEquals(cells[i], cell.getText().toString());
      }
    }
    assertEquals("Submit", text(screen, 2));
    TextView label3 = (TextView) root.getChildAt(3);
    assertEquals("Quiz Questions and Answers", label3.getText().toString());
    assertEquals(Typeface.BOLD, label3.getTypeface().getStyle());
    // getTextSize returns pixels, so dividing by scaledDensity converts back to the 18 sp that was
    // set.
    assertEquals(18f, label3.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    assertEquals("", text(screen, 4));
    for (String name : new String[] { "Label4", "TableArrangement1", "Label1", "QuestionText", "Label2", "AnswerText", "SubmitButton", "Label3", "QuestionsAnswersLabel", "TinyWebDB1" }) {
      // Each public component field must be the very object bound under its name in the form
      // environment, since the block code finds components by name.
      assertSame(Screen1.class.getField(name).get(screen), screen.lookupInFormEnvironment(misc.string$To$Symbol(name)));
    }
    // Both lists start empty, the answer variable holds the text "text", the index holds the Kawa
    // integer 1, and the display procedure is stored as a global.
    assertEquals(List.of(), global(screen, Screen1.QUESTION_LIST_NAME));
    assertEquals(List.of(), global(screen, Screen1.ANSWER_LIST_NAME));
    assertEquals("text", global(screen, Screen1.ANSWER_NAME));
    assertEquals(IntNum.make(1), global(screen, Screen1.ANSWER_INDEX_NAME));
    assertTrue(global(screen, Screen1.DISPLAY_QAS_NAME) instanceof Procedure);
  }

  @Test
  public void symbolAppendJoinsSymbolsAndRefusesAnythingElse() throws Throwable {
    // assertSame shows that joining the two symbols yields the interned GotValue symbol, not an
    // equal copy; a String part instead of a Symbol throws WrongType.
    assertSame(Screen1.TINY_WEB_DB1_GOT_VALUE_SYMBOL, Screen1.symbolAppend(new Object[] { Screen1.TINY_WEB_DB1_NAME, misc.string$To$Symbol("$GotValue") }));
    assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] { Screen1.TINY_WEB_DB1_NAME, "$GotValue" }));
  }

  /**
   * Each pair appears as a newline followed by question:answer, so two submits give
   * "\n2+2:4\nCapital?:Paris".
   */
  @Test
  public void submitListsEveryPairClearsTheBoxesAndStoresBothLists() throws Exception {
    Screen1 screen = launch();
    submit(screen, 1, "2+2", "4");
    submit(screen, 1, "Capital?", "Paris");
    assertEquals("\n2+2:4\nCapital?:Paris", text(screen, 4));
    GridLayout table = (GridLayout) root(screen).getChildAt(1);
    assertEquals("", ((TextView) table.getChildAt(1)).getText().toString());
    assertEquals("", ((TextView) table.getChildAt(3)).getText().toString());
    // Storing happens on the background thread, so the test waits for the answers; questions are
    // then checked without waiting, which relies on them having been stored earlier on the same
    // single request thread.
    await(() -> "[\"4\",\"Paris\"]".equals(service.values.get("answers")));
    assertEquals("[\"2+2\",\"Capital?\"]", service.values.get("questions"));
  }

  @Test
  public void blankBoxesStillAddAPairSoTheListsKeepOneLength() throws Exception {
    Screen1 screen = launch();
    // Empty boxes still append "" to both lists, so each stays the same length and the label shows
    // "\n:".
    submit(screen, 1, "", "");
    assertEquals(List.of(""), global(screen, Screen1.QUESTION_LIST_NAME));
    assertEquals(List.of(""), global(screen, Screen1.ANSWER_LIST_NAME));
    assertEquals("\n:", text(screen, 4));
  }

  @Test
  public void storedQuizIsShownAtStart() throws Exception {
    service.values.put("questions", "[\"2+2\",\"Capital?\"]");
    service.values.put("answers", "[\"4\",\"Paris\"]");
    Screen1 screen = launch();
    // The stored quiz arrives only after the service's replies are handled, so the test waits for
    // the label rather than checking it at once.
    await(() -> "\n2+2:4\nCapital?:Paris".equals(text(screen, 4)));
    // The service's address is http://, which a device refuses unless the app allows cleartext.
    assertTrue((screen.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
  }

  @Test
  public void gotValueIgnoresNonListsAndShowsOnlyListsOfOneLength() throws Exception {
    // A non-list value must leave the question list as the same object, while JSON arrays become
    // lists. Here the lists end with lengths 2 and 1, which differ, so nothing is displayed.
    Screen1 screen = launch();
    Object questions = global(screen, Screen1.QUESTION_LIST_NAME);
    screen.TinyWebDB1.GotValue("questions", "");
    assertSame(questions, global(screen, Screen1.QUESTION_LIST_NAME));
    screen.TinyWebDB1.GotValue("questions", new JSONArray("[\"a\",\"b\"]"));
    screen.TinyWebDB1.GotValue("answers", new JSONArray("[\"x\"]"));
    assertEquals(List.of("a", "b"), global(screen, Screen1.QUESTION_LIST_NAME));
    assertEquals(List.of("x"), global(screen, Screen1.ANSWER_LIST_NAME));
    assertEquals("", text(screen, 4));
  }

  @Test
  public void failingHandlerIsReportedInAnAlertThatEndsTheApp() throws Exception {
    // Stored lists of lengths 2 and 1; after one submit they have lengths 3 and 2, so displaying
    // reaches for answer item 3 of a list of length 2, and yail-list-get-item throws.
    service.values.put("questions", "[\"q1\",\"q2\"]");
    service.values.put("answers", "[\"a1\"]");
    Screen1 screen = launch();
    await(() -> ((List<?>) global(screen, Screen1.ANSWER_LIST_NAME)).size() == 1 && ((List<?>) global(screen, Screen1.QUESTION_LIST_NAME)).size() == 2);
    assertEquals("", text(screen, 4));
    submit(screen, 1, "q3", "a2");
    // The handler's YailRuntimeError reaches the form, which reports it through RuntimeErrorAlert
    // with the error type as title and the message as body.
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid list operation", shadowOf(alert).getTitle().toString());
    String message = shadowOf(alert).getMessage().toString();
    assertTrue(message, message.contains("item number 3 of a list of length 2"));
    android.widget.Button end = alert.getButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // Idling the main looper runs any work queued by the click before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventsOfAnotherObjectAreDroppedAndOfAnUnboundNameUnregistered() throws Exception {
    Screen1 screen = launch();
    // A Button that is not one of the screen's named components yields false, and the question
    // list stays empty, showing that no handler ran.
    assertFalse(EventDispatcher.dispatchEvent(new Button(screen), "Click"));
    assertEquals(List.of(), global(screen, Screen1.QUESTION_LIST_NAME));
    // The name Ghost is bound to nothing, so the dispatch below must still return true through
    // SubmitButton's own registration while dropping Ghost's registration.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    assertTrue(EventDispatcher.dispatchEvent(screen.SubmitButton, "Click"));
    // Were Ghost still registered, binding it now would run the handler a second time.
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.SubmitButton);
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), screen.submitButtonClickProc);
    EventDispatcher.dispatchEvent(screen.SubmitButton, "Click");
    // Two entries, one from each of the two Click dispatches above; a third would mean Ghost's
    // handler had run as well.
    assertEquals(2, ((List<?>) global(screen, Screen1.QUESTION_LIST_NAME)).size());
  }

  @Test
  public void replLoadAppliesScreen1ToTheRunningForm() throws Exception {
    Screen1 screen = launch();
    Button firstSubmit = screen.SubmitButton;
    // With the REPL flag on and this-form set to the running screen, running a new Screen1 applies
    // its definitions to that screen instead of starting a second form.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = screen;
    try {
      new Screen1().run();
    } finally {
      // The flag is reset in finally so that a failing run cannot leave later tests in REPL mode.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertNotSame(firstSubmit, screen.SubmitButton);
    // The components are added a second time, so the five original children are followed by five
    // new ones; the new table is child 6, its button child 7, and the answers label child 9.
    assertEquals(10, root(screen).getChildCount());
    submit(screen, 6, "2+2", "4");
    assertEquals("\n2+2:4", text(screen, 9));
    assertEquals(List.of("2+2"), global(screen, Screen1.QUESTION_LIST_NAME));
  }

  @Test
  public void replReportsAFailureAsAToastAndFramedOutput() throws Exception {
    Screen1 screen = launch();
    // Binding REPL_SYMBOL to true sends processException down its REPL branch.
    screen.addToFormEnvironment(Screen1.REPL_SYMBOL, Boolean.TRUE);
    YailRuntimeError error = new YailRuntimeError("boom", "Test error");
    // With the output delimiters still unbound, the REPL branch shows its toast first and then
    // fails looking them up, which is why the toast is checked after the throw.
    UnboundLocationException unbound = assertThrows(UnboundLocationException.class, () -> screen.processException(error));
    assertTrue(unbound.getMessage().startsWith("/tmp/runtime1620510860429774145.scm:382:33"));
    assertEquals("boom", ShadowToast.getTextOfLatestToast());
    Location[] delimiters = { Screen1.OPEN_BRACKET_LOC, Screen1.BLOCK_ID_INDICATOR_LOC, Screen1.RETURN_TAG_ENDER_LOC, Screen1.FAILURE_LOC, Screen1.RESULT_INDICATOR_LOC, Screen1.CLOSE_BRACKET_LOC };
    // Binds the six delimiter locations, in order, to the six characters of "<#|!=>", one per
    // location, so the framed output can be read character by character.
    for (int i = 0; i < delimiters.length; i++) {
      ((ThreadLocation) delimiters[i]).set(new AtomicReference<>("<#|!=>".substring(i, i + 1)));
    }
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    PrintStream standardOutput = System.out;
    // System.out is swapped for a buffer so the framed report can be captured; it is restored in
    // finally even if processException throws.
    System.setOut(new PrintStream(output, true));
    try {
      screen.processException(error);
    } finally {
      System.setOut(standardOutput);
    }
    // Read with the bindings above: open bracket, "Problem", block-id indicator, "0", return-tag
    // ender, failure, result indicator, the message "boom", close bracket.
    assertEquals("<Problem#0|!=boom>", output.toString());
  }

  /** Starts the activity that the manifest's launcher intent names. */
  private static Screen1 launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class is taken from the manifest, so the cast to Screen1 below fails if the launcher
    // names a different activity.
    Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume, so the form's components and
    // the Initialize event already exist when it returns.
    return (Screen1) Robolectric.buildActivity(launched, intent).setup().get();
  }

  private static LinearLayout root(Activity screen) {
    // The content view's first child is the vertical LinearLayout that the form adds its
    // components to.
    return (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static String text(Activity screen, int child) {
    return ((TextView) root(screen).getChildAt(child)).getText().toString();
  }

  /** Types into the table at that child of the screen and taps the button after it. */
  private static void submit(Activity screen, int table, String question, String answer) {
    // Cells 1 and 3 of the grid are the two text boxes (cells 0 and 2 are labels), and the Submit
    // button is the next child of the screen after the table.
    GridLayout cells = (GridLayout) root(screen).getChildAt(table);
    ((EditText) cells.getChildAt(1)).setText(question);
    ((EditText) cells.getChildAt(3)).setText(answer);
    root(screen).getChildAt(table + 1).performClick();
  }

  private static Object global(Screen1 screen, Symbol name) {
    // Reads the raw global environment, bypassing the runtime's lookup, which substitutes a
    // default when a name is unbound.
    return screen.globalVarEnvironment.get(name);
  }

  /** Lets replies from the service arrive on the main thread until done holds. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper each round so
    // that posted GotValue callbacks run.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Fails the test if the condition still does not hold after the last round.
    assertTrue(done.getAsBoolean());
  }
}
