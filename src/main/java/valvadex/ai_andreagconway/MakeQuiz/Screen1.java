/*
 * Builds a quiz-authoring screen on the App Inventor runtime. The user types a question and an
 * answer, and Submit appends them to two parallel lists, rebuilds a label listing every pair and
 * saves both lists to a TinyWebDB store under the tags "questions" and "answers". On start the
 * screen requests both tags, and each reply event replaces one list, redrawing once both lists
 * have equal length. Setup has two phases: run(CallContext) records globals, components, handlers
 * and deferred property steps, applying each at once in REPL mode and otherwise queueing it, and
 * $define later drains the queues in declaration order.
 */
package valvadex.ai_andreagconway.MakeQuiz;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyWebDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Acts both as the Android form and as the Kawa module: the static ModuleMethod fields are the
 * procedure objects the runtime calls for property setup, global initial values and list
 * iteration, and each REPL-named variant has the same body as its non-REPL twin.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * These static procedure slots are assigned in the constructor, not at class load, so they stay
   * null until the first Screen1 is built, and each new instance replaces them.
   */
  static ModuleMethod nullValueThunk;

  static ModuleMethod afterCreationThunk;

  static ModuleMethod answerIndexValue;

  static ModuleMethod answerListValue;

  static ModuleMethod answerTextSetupThunk;

  static ModuleMethod answerTextSetupReplThunk;

  static ModuleMethod answerValue;

  static ModuleMethod displayQAsEachItem;

  static ModuleMethod displayQAsEachItemRepl;

  static ModuleMethod displayQAsProcedure;

  static ModuleMethod displayQAsProcedureRepl;

  static ModuleMethod displayQAsValue;

  static ModuleMethod label1SetupThunk;

  static ModuleMethod label1SetupReplThunk;

  static ModuleMethod label2SetupThunk;

  static ModuleMethod label2SetupReplThunk;

  static ModuleMethod label3SetupThunk;

  static ModuleMethod label3SetupReplThunk;

  static ModuleMethod label4SetupThunk;

  static ModuleMethod label4SetupReplThunk;

  static ModuleMethod questionListValue;

  static ModuleMethod questionTextSetupThunk;

  static ModuleMethod questionTextSetupReplThunk;

  static ModuleMethod submitButtonSetupThunk;

  static ModuleMethod submitButtonSetupReplThunk;

  static ModuleMethod tinyWebDbSetupThunk;

  static ModuleMethod tinyWebDbSetupReplThunk;

  static final SimpleSymbol LIST_TYPE;

  static final SimpleSymbol ANY_TYPE;

  static final SimpleSymbol CLOSE_BRACKET_SYMBOL;

  static final SimpleSymbol RESULT_INDICATOR_SYMBOL;

  static final SimpleSymbol FAILURE_SYMBOL;

  static final SimpleSymbol RETURN_TAG_ENDER_SYMBOL;

  static final SimpleSymbol BLOCK_ID_INDICATOR_SYMBOL;

  static final SimpleSymbol OPEN_BRACKET_SYMBOL;

  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;

  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;

  static final SimpleSymbol PROCESS_EXCEPTION_SYMBOL;

  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;

  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;

  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;

  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;

  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;

  static final SimpleSymbol GOT_VALUE_SYMBOL;

  static final SimpleSymbol TINY_WEB_DB1_GOT_VALUE_SYMBOL;

  static final PairWithPosition COMPARE_LENGTHS_LOC;

  static final PairWithPosition LENGTH_ANSWERS_LOC;

  static final PairWithPosition LENGTH_QUESTIONS_LOC;

  static final PairWithPosition IS_QUESTIONS_EQUAL_LOC;

  static final PairWithPosition IS_LIST_LOC;

  static final FString TINY_WEB_DB_CLASS_INIT;

  static final SimpleSymbol SERVICE_URL_SYMBOL;

  static final FString TINY_WEB_DB_CLASS_REPL;

  static final FString LABEL_CLASS_QA_LABEL_INIT;

  static final FString LABEL_CLASS_QA_LABEL_REPL;

  static final FString LABEL_CLASS_3_INIT;

  static final DFloNum FONT_SIZE_18;

  static final SimpleSymbol FONT_SIZE_SYMBOL;

  static final SimpleSymbol FONT_BOLD_SYMBOL;

  static final SimpleSymbol LABEL3_NAME;

  static final FString LABEL_CLASS_3_REPL;

  static final SimpleSymbol CLICK_SYMBOL;

  static final SimpleSymbol SUBMIT_BUTTON_CLICK_SYMBOL;

  static final SimpleSymbol TEXT_TYPE;

  static final PairWithPosition LOC_ADD_QA_ANSWERS;

  static final PairWithPosition LOC_ADD_QA_QUESTIONS;

  static final SimpleSymbol STORE_VALUE_SYMBOL;

  static final PairWithPosition LOC_ADD_ANSWER;

  static final PairWithPosition LOC_ADD_QUESTION;

  static final FString BUTTON_CLASS_INIT;

  static final SimpleSymbol SUBMIT_BUTTON_NAME;

  static final FString BUTTON_CLASS_REPL;

  static final FString TEXTBOX_CLASS_ANSWER_INIT;

  static final SimpleSymbol ANSWER_TEXT_NAME;

  static final FString TEXTBOX_CLASS_ANSWER_REPL;

  static final FString LABEL_CLASS_2_INIT;

  static final SimpleSymbol LABEL2_NAME;

  static final FString LABEL_CLASS_2_REPL;

  static final FString TEXTBOX_CLASS_QUESTION_INIT;

  static final SimpleSymbol MULTI_LINE_SYMBOL;

  static final SimpleSymbol HINT_SYMBOL;

  static final SimpleSymbol QUESTION_TEXT_NAME;

  static final FString TEXTBOX_CLASS_QUESTION_REPL;

  static final FString LABEL_CLASS_1_INIT;

  static final SimpleSymbol ROW_SYMBOL;

  static final IntNum ZERO;

  static final SimpleSymbol COLUMN_SYMBOL;

  static final SimpleSymbol LABEL1_NAME;

  static final FString LABEL_CLASS_1_REPL;

  static final FString TABLE_ARRANGEMENT_CLASS_INIT;

  static final SimpleSymbol TABLE_ARRANGEMENT1_NAME;

  static final FString TABLE_ARRANGEMENT_CLASS_REPL;

  static final FString LABEL_CLASS_4_INIT;

  static final SimpleSymbol BOOLEAN_TYPE;

  static final SimpleSymbol FONT_ITALIC_SYMBOL;

  static final SimpleSymbol LABEL4_NAME;

  static final FString LABEL_CLASS_4_REPL;

  static final SimpleSymbol INITIALIZE_SYMBOL;

  static final SimpleSymbol SCREEN1_INITIALIZE_SYMBOL;

  static final PairWithPosition LOC_GET_ANSWERS;

  static final PairWithPosition LOC_GET_QUESTIONS;

  static final SimpleSymbol GET_VALUE_SYMBOL;

  static final SimpleSymbol TINY_WEB_DB1_NAME;

  static final SimpleSymbol TITLE_SYMBOL;

  static final SimpleSymbol NUMBER_TYPE;

  static final IntNum BACKGROUND_COLOR_VALUE;

  static final SimpleSymbol BACKGROUND_COLOR_SYMBOL;

  static final PairWithPosition LOC_MAKE_TEXT_QA_REPL;

  static final PairWithPosition LOC_ADD_INDEX_REPL;

  static final PairWithPosition LOC_SELECT_ANSWER_REPL;

  static final PairWithPosition LOC_MAKE_TEXT_QA_INIT;

  static final PairWithPosition LOC_ADD_INDEX;

  static final PairWithPosition LOC_SELECT_ANSWER;

  static final SimpleSymbol ANSWER_LIST_NAME;

  static final SimpleSymbol ANSWER_NAME;

  static final IntNum ONE;

  static final SimpleSymbol ANSWER_INDEX_NAME;

  static final SimpleSymbol TEXT_PROPERTY;

  static final SimpleSymbol QUESTIONS_ANSWERS_LABEL_NAME;

  static final SimpleSymbol DISPLAY_QAS_NAME;

  static final SimpleSymbol QUESTION_LIST_NAME;

  static final SimpleSymbol THE_NULL_VALUE_SYMBOL;

  /**
   * Set to false by run; not otherwise read here.
   */
  public Boolean debugForm;

  static final SimpleSymbol GET_SYMBOL;

  static final SimpleSymbol SHOW_SYMBOL;

  static final SimpleSymbol GET_MESSAGE_SYMBOL;

  static final SimpleSymbol MAKE_TEXT_SYMBOL;

  static final Class TOAST_CLASS;

  static final SimpleSymbol REPL_SYMBOL;

  static final SimpleSymbol SCREEN1_SYMBOL;

  static final Location OPEN_BRACKET_LOC;

  static final Location BLOCK_ID_INDICATOR_LOC;

  static final Location RETURN_TAG_ENDER_LOC;

  static final Location FAILURE_LOC;

  static final Location RESULT_INDICATOR_LOC;

  static final Location CLOSE_BRACKET_LOC;

  /**
   * Component descriptors of the form (container name, class name string, component name, setup
   * thunk or false), held newest first until $define reverses them.
   */
  public LList componentsToCreate;

  /**
   * (component name . event name) pairs that $define registers with EventDispatcher.
   */
  public LList eventsToRegister;

  /**
   * Promises queued by run and forced by $define after the globals are bound.
   */
  public LList formDoAfterCreation;

  public Symbol formNameSymbol;

  /**
   * (global name, value thunk) pairs; $define stores each thunk's result, not the thunk.
   */
  public LList globalVarsToCreate;

  /**
   * Maps symbols to components, event handler procedures, the form itself and the repl flag;
   * dispatchEvent, lookupHandler and component creation all resolve names through it.
   */
  public Environment formEnvironment;

  public Environment globalVarEnvironment;

  /**
   * Cleared by run and set to the live instance by $define only after run returns, so code reading
   * it during run sees null.
   */
  public static Screen1 Screen1;

  /**
   * Component fields are filled by name through SlotSet in $define and read back through SlotGet,
   * so each field name must equal its component's name symbol exactly.
   */
  public Label Label1;

  public Label Label2;

  public Label Label3;

  public Label Label4;

  public Label QuestionsAnswersLabel;

  public Button SubmitButton;

  public TableArrangement TableArrangement1;

  public TextBox AnswerText;

  public TextBox QuestionText;

  public TinyWebDB TinyWebDB1;

  /**
   * Procedure wrappers around this form's own methods, built in the constructor so the runtime can
   * call them like any other procedure.
   */
  public final ModuleMethod addToComponentsProc;

  public final ModuleMethod addToEventsProc;

  public final ModuleMethod addToFormDoAfterCreationProc;

  public final ModuleMethod addToFormEnvironmentProc;

  public final ModuleMethod addToGlobalVarEnvironmentProc;

  public final ModuleMethod addToGlobalVarsProc;

  public final ModuleMethod androidLogFormProc;

  public final ModuleMethod defineProc;

  public final ModuleMethod dispatchEventProc;

  public final ModuleMethod isBoundInFormEnvironmentProc;

  public final ModuleMethod lookupHandlerProc;

  public final ModuleMethod lookupInFormEnvironmentProc;

  public final ModuleMethod processExceptionProc;

  public final ModuleMethod tinyWebDB1GotValueProc;

  public final ModuleMethod screen1InitializeProc;

  public final ModuleMethod submitButtonClickProc;

  static {
    try {
      // readResolve maps each freshly built symbol to its canonical instance, so these symbols
      // match the ones the runtime creates for the same text and work as environment keys.
      LIST_TYPE = (SimpleSymbol)new SimpleSymbol("list").readResolve();
      ANY_TYPE = (SimpleSymbol)new SimpleSymbol("any").readResolve();
      CLOSE_BRACKET_SYMBOL = (SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve();
      RESULT_INDICATOR_SYMBOL = (SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve();
      FAILURE_SYMBOL = (SimpleSymbol)new SimpleSymbol("*failure*").readResolve();
      RETURN_TAG_ENDER_SYMBOL = (SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve();
      BLOCK_ID_INDICATOR_SYMBOL = (SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve();
      OPEN_BRACKET_SYMBOL = (SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve();
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      PROCESS_EXCEPTION_SYMBOL = (SimpleSymbol)new SimpleSymbol("process-exception").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GOT_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("GotValue").readResolve();
      TINY_WEB_DB1_GOT_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("TinyWebDB1$GotValue").readResolve();
      // Each PairWithPosition chain is a list of argument type names passed to callYailPrimitive
      // or callComponentMethod, one entry per argument in order, tagged with a source position for
      // error reports; the two "any" entries here match the two list lengths compared in
      // TinyWebDB1$GotValue.
      COMPARE_LENGTHS_LOC = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 688137), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 688131);
      LENGTH_ANSWERS_LOC = PairWithPosition.make(LIST_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 675843);
      LENGTH_QUESTIONS_LOC = PairWithPosition.make(LIST_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 659459);
      IS_QUESTIONS_EQUAL_LOC = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 602121), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 602115);
      IS_LIST_LOC = PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 585731);
      TINY_WEB_DB_CLASS_INIT = new FString("com.google.appinventor.components.runtime.TinyWebDB");
      SERVICE_URL_SYMBOL = (SimpleSymbol)new SimpleSymbol("ServiceURL").readResolve();
      TINY_WEB_DB_CLASS_REPL = new FString("com.google.appinventor.components.runtime.TinyWebDB");
      LABEL_CLASS_QA_LABEL_INIT = new FString("com.google.appinventor.components.runtime.Label");
      LABEL_CLASS_QA_LABEL_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL_CLASS_3_INIT = new FString("com.google.appinventor.components.runtime.Label");
      // Label3's FontSize, coerced through the "number" type when set.
      FONT_SIZE_18 = DFloNum.make(18);
      FONT_SIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      FONT_BOLD_SYMBOL = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
      LABEL3_NAME = (SimpleSymbol)new SimpleSymbol("Label3").readResolve();
      LABEL_CLASS_3_REPL = new FString("com.google.appinventor.components.runtime.Label");
      CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      SUBMIT_BUTTON_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("SubmitButton$Click").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      LOC_ADD_QA_ANSWERS = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 512010), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 512003);
      LOC_ADD_QA_QUESTIONS = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 491530), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 491523);
      STORE_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("StoreValue").readResolve();
      LOC_ADD_ANSWER = PairWithPosition.make(LIST_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 446474), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 446467);
      LOC_ADD_QUESTION = PairWithPosition.make(LIST_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 421898), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 421891);
      BUTTON_CLASS_INIT = new FString("com.google.appinventor.components.runtime.Button");
      SUBMIT_BUTTON_NAME = (SimpleSymbol)new SimpleSymbol("SubmitButton").readResolve();
      BUTTON_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Button");
      TEXTBOX_CLASS_ANSWER_INIT = new FString("com.google.appinventor.components.runtime.TextBox");
      ANSWER_TEXT_NAME = (SimpleSymbol)new SimpleSymbol("AnswerText").readResolve();
      TEXTBOX_CLASS_ANSWER_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
      LABEL_CLASS_2_INIT = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_NAME = (SimpleSymbol)new SimpleSymbol("Label2").readResolve();
      LABEL_CLASS_2_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TEXTBOX_CLASS_QUESTION_INIT = new FString("com.google.appinventor.components.runtime.TextBox");
      MULTI_LINE_SYMBOL = (SimpleSymbol)new SimpleSymbol("MultiLine").readResolve();
      HINT_SYMBOL = (SimpleSymbol)new SimpleSymbol("Hint").readResolve();
      QUESTION_TEXT_NAME = (SimpleSymbol)new SimpleSymbol("QuestionText").readResolve();
      TEXTBOX_CLASS_QUESTION_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
      LABEL_CLASS_1_INIT = new FString("com.google.appinventor.components.runtime.Label");
      ROW_SYMBOL = (SimpleSymbol)new SimpleSymbol("Row").readResolve();
      // ZERO and ONE serve as table Row and Column positions; ONE is also the first list index,
      // since YAIL lists count from 1.
      ZERO = IntNum.make(0);
      COLUMN_SYMBOL = (SimpleSymbol)new SimpleSymbol("Column").readResolve();
      LABEL1_NAME = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      LABEL_CLASS_1_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TABLE_ARRANGEMENT_CLASS_INIT = new FString("com.google.appinventor.components.runtime.TableArrangement");
      TABLE_ARRANGEMENT1_NAME = (SimpleSymbol)new SimpleSymbol("TableArrangement1").readResolve();
      TABLE_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.TableArrangement");
      LABEL_CLASS_4_INIT = new FString("com.google.appinventor.components.runtime.Label");
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      FONT_ITALIC_SYMBOL = (SimpleSymbol)new SimpleSymbol("FontItalic").readResolve();
      LABEL4_NAME = (SimpleSymbol)new SimpleSymbol("Label4").readResolve();
      LABEL_CLASS_4_REPL = new FString("com.google.appinventor.components.runtime.Label");
      INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      SCREEN1_INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Screen1$Initialize").readResolve();
      LOC_GET_ANSWERS = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 258051);
      LOC_GET_QUESTIONS = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 241667);
      GET_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("GetValue").readResolve();
      TINY_WEB_DB1_NAME = (SimpleSymbol)new SimpleSymbol("TinyWebDB1").readResolve();
      TITLE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      // Two words, so the color value is the positive number 0xFFCCCCCC
      BACKGROUND_COLOR_VALUE = IntNum.make(new int[] { -3355444, 0 });
      BACKGROUND_COLOR_SYMBOL = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      // Five "text" entries, one per piece joined into the label: current label text, newline,
      // question, colon and answer.
      LOC_MAKE_TEXT_QA_REPL = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139289), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139284), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139279), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139274), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139267);
      // Two "number" entries, for answerIndex and ONE in the index increment.
      LOC_ADD_INDEX_REPL = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 106508), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 106499);
      // "list" then "number": AnswerList and answerIndex as passed to select list item.
      LOC_SELECT_ANSWER_REPL = PairWithPosition.make(LIST_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 81930), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 81923);
      // Same type lists as the REPL set above; each body variant reads its own copy.
      LOC_MAKE_TEXT_QA_INIT = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139289), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139284), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139279), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139274), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 139267);
      LOC_ADD_INDEX = PairWithPosition.make(NUMBER_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 106508), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 106499);
      LOC_SELECT_ANSWER = PairWithPosition.make(LIST_TYPE, PairWithPosition.make(NUMBER_TYPE, LList.Empty, "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 81930), "/tmp/1328581793492_0.24746137678825486-0/youngandroidproject/../src/valvadex/ai_sampleuser/MakeQuiz/Screen1.yail", 81923);
      ANSWER_LIST_NAME = (SimpleSymbol)new SimpleSymbol("AnswerList").readResolve();
      ANSWER_NAME = (SimpleSymbol)new SimpleSymbol("answer").readResolve();
      ONE = IntNum.make(1);
      ANSWER_INDEX_NAME = (SimpleSymbol)new SimpleSymbol("answerIndex").readResolve();
      TEXT_PROPERTY = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      QUESTIONS_ANSWERS_LABEL_NAME = (SimpleSymbol)new SimpleSymbol("QuestionsAnswersLabel").readResolve();
      DISPLAY_QAS_NAME = (SimpleSymbol)new SimpleSymbol("displayQAs").readResolve();
      QUESTION_LIST_NAME = (SimpleSymbol)new SimpleSymbol("QuestionList").readResolve();
      THE_NULL_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_SYMBOL = (SimpleSymbol)new SimpleSymbol("get").readResolve();
      SHOW_SYMBOL = (SimpleSymbol)new SimpleSymbol("show").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      MAKE_TEXT_SYMBOL = (SimpleSymbol)new SimpleSymbol("makeText").readResolve();
      // Target class for the static makeText call that processException makes in REPL mode.
      TOAST_CLASS = Toast.class;
      REPL_SYMBOL = (SimpleSymbol)new SimpleSymbol("repl").readResolve();
      SCREEN1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
      // Each dynamic variable symbol gets a thread-aware location; processException reads these
      // when it formats a REPL error report, and an unbound one raises UnboundLocationException
      // there.
      OPEN_BRACKET_LOC = ThreadLocation.getInstance(OPEN_BRACKET_SYMBOL, null);
      BLOCK_ID_INDICATOR_LOC = ThreadLocation.getInstance(BLOCK_ID_INDICATOR_SYMBOL, null);
      RETURN_TAG_ENDER_LOC = ThreadLocation.getInstance(RETURN_TAG_ENDER_SYMBOL, null);
      FAILURE_LOC = ThreadLocation.getInstance(FAILURE_SYMBOL, null);
      RESULT_INDICATOR_LOC = ThreadLocation.getInstance(RESULT_INDICATOR_SYMBOL, null);
      CLOSE_BRACKET_LOC = ThreadLocation.getInstance(CLOSE_BRACKET_SYMBOL, null);
    } catch (Throwable undeclared) {
      // rethrow lets a checked Throwable leave the static block, which Java would not otherwise
      // allow without wrapping it first.
      throw rethrow(undeclared);
    }
  }

  /**
   * Records everything the screen declares. Each block tests the runtime's is-the-repl flag: when
   * it is set, the global, property, handler or component is applied to the current form
   * immediately and any result is written to the caller's consumer; otherwise it is queued on this
   * form's lists for $define. In non-REPL mode this method creates no components itself.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    // The shared runtime module is loaded and run first, so its globals, including the REPL flag,
    // exist before any branch reads them; a module that is not Runnable is reported as a WrongType
    // for argument 1.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runnable;
    try {
      runnable = (Runnable)runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    this.debugForm = Boolean.FALSE;
    // Two environments: one named after the screen for components, handlers and the repl flag, and
    // one named "Screen1-global-vars" for the blocks' global variables.
    this.formEnvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SCREEN1_SYMBOL), "-global-vars");
    this.globalVarEnvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    Screen1 = null;
    this.formNameSymbol = SCREEN1_SYMBOL;
    // All four queues start empty; each add method conses onto the front, so after run they hold
    // entries newest first and $define reverses those where order matters.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // Binds repl to false in this form's own environment; processException reads this binding, not
    // the runtime's flag, to choose between a REPL report and an alert dialog.
    addToFormEnvironment(REPL_SYMBOL, Boolean.FALSE);
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try {
      runnable = (Runnable)runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    // QuestionList starts as an empty YAIL list; the REPL branch binds it now, and the other
    // branch queues a thunk whose result $define stores.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), result);
    } else {
      addToGlobalVars(QUESTION_LIST_NAME, questionListValue);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode displayQAs is bound to the REPL procedure itself; the queued displayQAsValue
      // thunk must likewise yield a procedure, because SubmitButton$Click and TinyWebDB1$GotValue
      // call whatever this global holds through applyToArgs.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(DISPLAY_QAS_NAME, displayQAsProcedureRepl), result);
    } else {
      addToGlobalVars(DISPLAY_QAS_NAME, displayQAsValue);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // answer starts as "text" and answerIndex as 1; each displayQAs run resets answerIndex and
      // overwrites answer before reading them.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_NAME, "text"), result);
    } else {
      addToGlobalVars(ANSWER_NAME, answerValue);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_INDEX_NAME, ONE), result);
    } else {
      addToGlobalVars(ANSWER_INDEX_NAME, answerIndexValue);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), result);
    } else {
      addToGlobalVars(ANSWER_LIST_NAME, answerListValue);
    } 
    // Screen background and title are set directly in REPL mode, or else wrapped in a Promise that
    // $define forces after all globals exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, BACKGROUND_COLOR_SYMBOL, BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Make-A-Quiz", TEXT_TYPE), result);
    } else {
      addToFormDoAfterCreation(new Promise(afterCreationThunk));
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Handlers are bound under "Component$Event" symbols, the exact names lookupHandler rebuilds
      // at dispatch time; a handler bound without the matching event registration just below would
      // never be called.
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.screen1InitializeProc);
    } else {
      addToFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.screen1InitializeProc);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(SCREEN1_SYMBOL, INITIALIZE_SYMBOL);
    } 
    // Each component field is cleared before its descriptor is recorded; in non-REPL mode $define
    // fills it later by name.
    this.Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL_CLASS_4_REPL, LABEL4_NAME, label4SetupReplThunk), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, LABEL_CLASS_4_INIT, LABEL4_NAME, label4SetupThunk);
    } 
    // False in the thunk slot means no property setup, and $define's setter pass skips such
    // entries. TableArrangement1 is declared before the four children placed in it, so in
    // declaration order the container exists by the time each child is created.
    this.TableArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, TABLE_ARRANGEMENT_CLASS_REPL, TABLE_ARRANGEMENT1_NAME, Boolean.FALSE), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, TABLE_ARRANGEMENT_CLASS_INIT, TABLE_ARRANGEMENT1_NAME, Boolean.FALSE);
    } 
    // Label1, QuestionText, Label2 and AnswerText go inside TableArrangement1; their setup steps
    // form a 2 by 2 grid with labels in column 0, text boxes in column 1, the question on row 0
    // and the answer on row 1.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(TABLE_ARRANGEMENT1_NAME, LABEL_CLASS_1_REPL, LABEL1_NAME, label1SetupReplThunk), result);
    } else {
      addToComponents(TABLE_ARRANGEMENT1_NAME, LABEL_CLASS_1_INIT, LABEL1_NAME, label1SetupThunk);
    } 
    this.QuestionText = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(TABLE_ARRANGEMENT1_NAME, TEXTBOX_CLASS_QUESTION_REPL, QUESTION_TEXT_NAME, questionTextSetupReplThunk), result);
    } else {
      addToComponents(TABLE_ARRANGEMENT1_NAME, TEXTBOX_CLASS_QUESTION_INIT, QUESTION_TEXT_NAME, questionTextSetupThunk);
    } 
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(TABLE_ARRANGEMENT1_NAME, LABEL_CLASS_2_REPL, LABEL2_NAME, label2SetupReplThunk), result);
    } else {
      addToComponents(TABLE_ARRANGEMENT1_NAME, LABEL_CLASS_2_INIT, LABEL2_NAME, label2SetupThunk);
    } 
    this.AnswerText = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(TABLE_ARRANGEMENT1_NAME, TEXTBOX_CLASS_ANSWER_REPL, ANSWER_TEXT_NAME, answerTextSetupReplThunk), result);
    } else {
      addToComponents(TABLE_ARRANGEMENT1_NAME, TEXTBOX_CLASS_ANSWER_INIT, ANSWER_TEXT_NAME, answerTextSetupThunk);
    } 
    this.SubmitButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BUTTON_CLASS_REPL, SUBMIT_BUTTON_NAME, submitButtonSetupReplThunk), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, BUTTON_CLASS_INIT, SUBMIT_BUTTON_NAME, submitButtonSetupThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SUBMIT_BUTTON_CLICK_SYMBOL, this.submitButtonClickProc);
    } else {
      addToFormEnvironment(SUBMIT_BUTTON_CLICK_SYMBOL, this.submitButtonClickProc);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "SubmitButton", "Click");
    } else {
      addToEvents(SUBMIT_BUTTON_NAME, CLICK_SYMBOL);
    } 
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL_CLASS_3_REPL, LABEL3_NAME, label3SetupReplThunk), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, LABEL_CLASS_3_INIT, LABEL3_NAME, label3SetupThunk);
    } 
    // No setup thunk: this label's text is written only by the displayQAs bodies.
    this.QuestionsAnswersLabel = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL_CLASS_QA_LABEL_REPL, QUESTIONS_ANSWERS_LABEL_NAME, Boolean.FALSE), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, LABEL_CLASS_QA_LABEL_INIT, QUESTIONS_ANSWERS_LABEL_NAME, Boolean.FALSE);
    } 
    // TinyWebDB1 is declared after the Submit handler that uses it; this works because handlers
    // name components by symbol and resolve them when they run.
    this.TinyWebDB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, TINY_WEB_DB_CLASS_REPL, TINY_WEB_DB1_NAME, tinyWebDbSetupReplThunk), result);
    } else {
      addToComponents(SCREEN1_SYMBOL, TINY_WEB_DB_CLASS_INIT, TINY_WEB_DB1_NAME, tinyWebDbSetupThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(TINY_WEB_DB1_GOT_VALUE_SYMBOL, this.tinyWebDB1GotValueProc);
    } else {
      addToFormEnvironment(TINY_WEB_DB1_GOT_VALUE_SYMBOL, this.tinyWebDB1GotValueProc);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "TinyWebDB1", "GotValue");
    } else {
      addToEvents(TINY_WEB_DB1_NAME, GOT_VALUE_SYMBOL);
    } 
    runtime.initRuntime();
  }

  public Screen1() {
    ModuleInfo.register(this);
    // All procedures share one frame whose $main points back at this form. Kawa routes a
    // ModuleMethod call to its module by the selector number, so every selector here must stay
    // distinct and in step with the frame's dispatch.
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.androidLogFormProc = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.addToFormEnvironmentProc = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.addToEventsProc = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYMBOL, 8194);
    this.addToComponentsProc = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.addToGlobalVarsProc = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.processExceptionProc = new ModuleMethod(frame, 11, PROCESS_EXCEPTION_SYMBOL, 4097);
    this.dispatchEventProc = new ModuleMethod(frame, 12, DISPATCH_EVENT_SYMBOL, 16388);
    this.lookupHandlerProc = new ModuleMethod(frame, 13, LOOKUP_HANDLER_SYMBOL, 8194);
    // Value thunk for *the-null-value*, which $define adds to the globals; the source-location
    // property is attached for error reporting.
    nullValueThunk = new ModuleMethod(frame, 14, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1620510860429774145.scm:541");
    this.defineProc = new ModuleMethod(frame, 15, "$define", 0);
    questionListValue = new ModuleMethod(frame, 16, null, 0);
    displayQAsEachItem = new ModuleMethod(frame, 17, null, 4097);
    displayQAsProcedureRepl = new ModuleMethod(frame, 18, null, 0);
    displayQAsEachItemRepl = new ModuleMethod(frame, 19, null, 4097);
    displayQAsProcedure = new ModuleMethod(frame, 20, null, 0);
    displayQAsValue = new ModuleMethod(frame, 21, null, 0);
    answerValue = new ModuleMethod(frame, 22, null, 0);
    answerIndexValue = new ModuleMethod(frame, 23, null, 0);
    answerListValue = new ModuleMethod(frame, 24, null, 0);
    afterCreationThunk = new ModuleMethod(frame, 25, null, 0);
    // Only the three event handler procedures carry their Component$Event symbols as names; the
    // other thunks are anonymous.
    this.screen1InitializeProc = new ModuleMethod(frame, 26, SCREEN1_INITIALIZE_SYMBOL, 0);
    label4SetupReplThunk = new ModuleMethod(frame, 27, null, 0);
    label4SetupThunk = new ModuleMethod(frame, 28, null, 0);
    label1SetupReplThunk = new ModuleMethod(frame, 29, null, 0);
    label1SetupThunk = new ModuleMethod(frame, 30, null, 0);
    questionTextSetupReplThunk = new ModuleMethod(frame, 31, null, 0);
    questionTextSetupThunk = new ModuleMethod(frame, 32, null, 0);
    label2SetupReplThunk = new ModuleMethod(frame, 33, null, 0);
    label2SetupThunk = new ModuleMethod(frame, 34, null, 0);
    answerTextSetupReplThunk = new ModuleMethod(frame, 35, null, 0);
    answerTextSetupThunk = new ModuleMethod(frame, 36, null, 0);
    submitButtonSetupReplThunk = new ModuleMethod(frame, 37, null, 0);
    submitButtonSetupThunk = new ModuleMethod(frame, 38, null, 0);
    this.submitButtonClickProc = new ModuleMethod(frame, 39, SUBMIT_BUTTON_CLICK_SYMBOL, 0);
    label3SetupReplThunk = new ModuleMethod(frame, 40, null, 0);
    label3SetupThunk = new ModuleMethod(frame, 41, null, 0);
    tinyWebDbSetupReplThunk = new ModuleMethod(frame, 42, null, 0);
    tinyWebDbSetupThunk = new ModuleMethod(frame, 43, null, 0);
    this.tinyWebDB1GotValueProc = new ModuleMethod(frame, 44, TINY_WEB_DB1_GOT_VALUE_SYMBOL, 8194);
  }

  /**
   * Calls the make-a-list primitive with no arguments, hence the empty argument and type lists;
   * each call builds its own list, so QuestionList and AnswerList start as separate lists.
   */
  static Object newEmptyList() throws Throwable {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /**
   * Returns the displayQAs procedure object itself, the value a procedure-holding global needs,
   * since $define stores what a value thunk returns rather than the thunk.
   */
  static Procedure getDisplayQAsProcedure() {
    return displayQAsProcedure;
  }

  /**
   * Rebuilds QuestionsAnswersLabel from scratch: clears its text, resets answerIndex to 1 so the
   * first question pairs with the first answer, then applies the per-item procedure to each
   * element of QuestionList in order. The reset keeps a repeat call from continuing where the last
   * one stopped. An unbound QuestionList looks up as the runtime's null value.
   */
  static Object displayQAsBodyRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY, "", TEXT_TYPE);
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_INDEX_NAME, ONE);
    return runtime.yailForEach(displayQAsEachItemRepl, runtime.lookupGlobalVarInCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Twin of displayQAsBodyRepl that iterates with the non-REPL per-item procedure.
   */
  static Object displayQAsBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY, "", TEXT_TYPE);
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_INDEX_NAME, ONE);
    return runtime.yailForEach(displayQAsEachItem, runtime.lookupGlobalVarInCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Per-question step. It reads answer as AnswerList at answerIndex, then increments answerIndex,
   * then appends a newline, the question, a colon and that answer to the label text. Example:
   * label "", index 1, question "2+2", AnswerList ("4") gives answer "4", index 2 and label text
   * "\n2+2:4". Incrementing before the read would pair each question with the following answer.
   */
  static Object appendQuestion(Object question) throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_NAME, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LOC_SELECT_ANSWER, "select list item"));
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), ONE), LOC_ADD_INDEX, "+"));
    // parts starts with the current label text and chain4 appends four more items, giving the
    // five-element list that the five text type entries describe.
    Pair parts = LList.list1(runtime.getProperty$1(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY));
    LList.chain4(parts, "\n", question, ":", runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_NAME, runtime.$Stthe$Mnnull$Mnvalue$St));
    return runtime.setAndCoerceProperty$Ex(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY, runtime.callYailPrimitive(strings.string$Mnappend, parts, LOC_MAKE_TEXT_QA_INIT, "make text"), TEXT_TYPE);
  }

  /**
   * Same steps as appendQuestion, using the REPL copies of the type lists.
   */
  static Object appendQuestionRepl(Object question) throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_NAME, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LOC_SELECT_ANSWER_REPL, "select list item"));
    runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_INDEX_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), ONE), LOC_ADD_INDEX_REPL, "+"));
    Pair parts = LList.list1(runtime.getProperty$1(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY));
    LList.chain4(parts, "\n", question, ":", runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_NAME, runtime.$Stthe$Mnnull$Mnvalue$St));
    return runtime.setAndCoerceProperty$Ex(QUESTIONS_ANSWERS_LABEL_NAME, TEXT_PROPERTY, runtime.callYailPrimitive(strings.string$Mnappend, parts, LOC_MAKE_TEXT_QA_REPL, "make text"), TEXT_TYPE);
  }

  /**
   * Initial value of the global answer in non-REPL mode, equal to the REPL branch's "text".
   */
  static String initialAnswer() {
    return "text";
  }

  /**
   * Initial answerIndex in non-REPL mode.
   */
  static IntNum oneValue() {
    return ONE;
  }

  /**
   * Initial empty list value for the list globals in non-REPL mode.
   */
  static Object newEmptyListValue() throws Throwable {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /**
   * Work of the after-creation step: background color first, then the title "Make-A-Quiz", the
   * same two sets the REPL branch of run applies at once.
   */
  static Object setFormTitleAndColor() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, BACKGROUND_COLOR_SYMBOL, BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Make-A-Quiz", TEXT_TYPE);
  }

  /**
   * Screen Initialize handler: requests the stored "questions" and then "answers" values. GetValue
   * only starts each request; results come back later as separate TinyWebDB1$GotValue events, and
   * that handler does not depend on which reply comes first.
   */
  public Object Screen1$Initialize() throws Throwable {
    // Makes this screen the runtime's current form, so the global lookups and component names used
    // in the handler resolve against it; every event handler here does this first.
    runtime.setThisForm();
    runtime.callComponentMethod(TINY_WEB_DB1_NAME, GET_VALUE_SYMBOL, LList.list1("questions"), LOC_GET_QUESTIONS);
    return runtime.callComponentMethod(TINY_WEB_DB1_NAME, GET_VALUE_SYMBOL, LList.list1("answers"), LOC_GET_ANSWERS);
  }

  /**
   * Italic instruction label shown above the entry table.
   */
  static Object label4Setup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL4_NAME, FONT_ITALIC_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL4_NAME, TEXT_PROPERTY, "enter a new question-answer pair:", TEXT_TYPE);
  }

  static Object label4SetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL4_NAME, FONT_ITALIC_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL4_NAME, TEXT_PROPERTY, "enter a new question-answer pair:", TEXT_TYPE);
  }

  /**
   * Places Label1 at column 0, row 0 of TableArrangement1.
   */
  static Object label1Setup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, COLUMN_SYMBOL, ZERO, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, ROW_SYMBOL, ZERO, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "Question:", TEXT_TYPE);
  }

  static Object label1SetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, COLUMN_SYMBOL, ZERO, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1_NAME, ROW_SYMBOL, ZERO, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "Question:", TEXT_TYPE);
  }

  /**
   * Places QuestionText at column 1, row 0, multi-line, with a hint shown while empty.
   */
  static Object questionTextSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, COLUMN_SYMBOL, ONE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, HINT_SYMBOL, "Enter a question", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, MULTI_LINE_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, ROW_SYMBOL, ZERO, NUMBER_TYPE);
  }

  static Object questionTextSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, COLUMN_SYMBOL, ONE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, HINT_SYMBOL, "Enter a question", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, MULTI_LINE_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, ROW_SYMBOL, ZERO, NUMBER_TYPE);
  }

  /**
   * Places Label2 at column 0, row 1.
   */
  static Object label2Setup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL2_NAME, COLUMN_SYMBOL, ZERO, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL2_NAME, ROW_SYMBOL, ONE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Answer:", TEXT_TYPE);
  }

  static Object label2SetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL2_NAME, COLUMN_SYMBOL, ZERO, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL2_NAME, ROW_SYMBOL, ONE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Answer:", TEXT_TYPE);
  }

  /**
   * Places AnswerText at column 1, row 1, multi-line, with a hint.
   */
  static Object answerTextSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, COLUMN_SYMBOL, ONE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, HINT_SYMBOL, "enter answer", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, MULTI_LINE_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, ROW_SYMBOL, ONE, NUMBER_TYPE);
  }

  static Object answerTextSetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, COLUMN_SYMBOL, ONE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, HINT_SYMBOL, "enter answer", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, MULTI_LINE_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, ROW_SYMBOL, ONE, NUMBER_TYPE);
  }

  /**
   * Sets the button caption.
   */
  static Object submitButtonSetup() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SUBMIT_BUTTON_NAME, TEXT_PROPERTY, "Submit", TEXT_TYPE);
  }

  static Object submitButtonSetupRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SUBMIT_BUTTON_NAME, TEXT_PROPERTY, "Submit", TEXT_TYPE);
  }

  /**
   * Adds the typed question and answer to the ends of QuestionList and AnswerList, redraws the
   * label, clears both boxes and saves both whole lists to the store. The lists grow together by
   * one item per click, which keeps position i of each on the same pair. Empty boxes still add an
   * empty item to each list.
   */
  public Object SubmitButton$Click() throws Throwable {
    runtime.setThisForm();
    // The add-items primitive changes the list held in the global in place, so its result is not
    // kept.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(QUESTION_TEXT_NAME, TEXT_PROPERTY)), LOC_ADD_QUESTION, "add items to list");
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.getProperty$1(ANSWER_TEXT_NAME, TEXT_PROPERTY)), LOC_ADD_ANSWER, "add items to list");
    // Calls whatever displayQAs holds with no arguments; both lists already include the new pair
    // here, so the redraw shows it.
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(DISPLAY_QAS_NAME, runtime.$Stthe$Mnnull$Mnvalue$St));
    // Boxes are cleared only after their Text was read above.
    runtime.setAndCoerceProperty$Ex(QUESTION_TEXT_NAME, TEXT_PROPERTY, "", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ANSWER_TEXT_NAME, TEXT_PROPERTY, "", TEXT_TYPE);
    // Stores both whole lists under the tags that Screen1$Initialize requests on the next start.
    runtime.callComponentMethod(TINY_WEB_DB1_NAME, STORE_VALUE_SYMBOL, LList.list2("questions", runtime.lookupGlobalVarInCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LOC_ADD_QA_QUESTIONS);
    return runtime.callComponentMethod(TINY_WEB_DB1_NAME, STORE_VALUE_SYMBOL, LList.list2("answers", runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LOC_ADD_QA_ANSWERS);
  }

  /**
   * Bold heading above the question-answer label, at font size 18.
   */
  static Object label3Setup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL3_NAME, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL3_NAME, FONT_SIZE_SYMBOL, FONT_SIZE_18, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL3_NAME, TEXT_PROPERTY, "Quiz Questions and Answers", TEXT_TYPE);
  }

  static Object label3SetupRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL3_NAME, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL3_NAME, FONT_SIZE_SYMBOL, FONT_SIZE_18, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL3_NAME, TEXT_PROPERTY, "Quiz Questions and Answers", TEXT_TYPE);
  }

  /**
   * Sets the web service address the store component talks to.
   */
  static Object tinyWebDbSetup() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TINY_WEB_DB1_NAME, SERVICE_URL_SYMBOL, "http://appinvtinywebdb.appspot.com/", TEXT_TYPE);
  }

  static Object tinyWebDbSetupRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TINY_WEB_DB1_NAME, SERVICE_URL_SYMBOL, "http://appinvtinywebdb.appspot.com/", TEXT_TYPE);
  }

  /**
   * Handles each store reply. A value that is not a list changes nothing. A list under tag
   * "questions" replaces QuestionList, and one under any other tag replaces AnswerList; displayQAs
   * then runs only when the two lengths match. Example: "questions" arrives with 3 items while
   * AnswerList is still empty, so 3 against 0 skips the redraw; when "answers" then arrives with 3
   * items, 3 equals 3 and the label is built.
   */
  public Object TinyWebDB1$GotValue(Object tagFromWebDB, Object valueFromWebDB) throws Throwable {
    // Both arguments pass through the runtime's sanitizeComponentData before any test, and the
    // sanitized value is what gets stored.
    tagFromWebDB = runtime.sanitizeComponentData(tagFromWebDB);
    valueFromWebDB = runtime.sanitizeComponentData(valueFromWebDB);
    runtime.setThisForm();
    if (runtime.callYailPrimitive(runtime.yail$Mnlist$Qu, LList.list1(valueFromWebDB), IS_LIST_LOC, "is a list?") != Boolean.FALSE) {
      // Any tag other than "questions" is routed to AnswerList, so routing is correct only while
      // "questions" and "answers" are the only tags requested, as in Screen1$Initialize.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(tagFromWebDB, "questions"), IS_QUESTIONS_EQUAL_LOC, "=") != Boolean.FALSE) {
        runtime.addGlobalVarToCurrentFormEnvironment(QUESTION_LIST_NAME, valueFromWebDB);
      } else {
        runtime.addGlobalVarToCurrentFormEnvironment(ANSWER_LIST_NAME, valueFromWebDB);
      }
      // Show the pairs only once both lists have arrived and match in length
      return (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(QUESTION_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LENGTH_QUESTIONS_LOC, "length of list"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(ANSWER_LIST_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)), LENGTH_ANSWERS_LOC, "length of list")), COMPARE_LENGTHS_LOC, "=") != Boolean.FALSE) ? Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(DISPLAY_QAS_NAME, runtime.$Stthe$Mnnull$Mnvalue$St)) : Values.empty;
    }
    // A non-list reply returns the empty multiple value.
    return Values.empty;
  }

  /**
   * Receives the log lines built by the environment methods, dispatchEvent and $define; the body
   * is empty, so they are not written anywhere.
   */
  public void androidLogForm(Object message) {}

  /**
   * Binds or rebinds name in the form environment; a second put under the same name replaces the
   * earlier value. formEnvironment must exist first, which run ensures before its first call.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.formEnvironment, object }));
    this.formEnvironment.put(name, object);
  }

  // Returns the default when there is no environment yet or the name is unbound
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (this.formEnvironment == null || !this.formEnvironment.isBound(name)) ? defaultValue : this.formEnvironment.get(name);
  }

  /**
   * Uses false as the default, so callers cannot tell an unbound name from one bound to false.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Needs formEnvironment to be set, which run does before any event can arrive.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Binds a global variable in the global-var environment; $define calls this for each queued
   * global.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.globalVarEnvironment, object }));
    this.globalVarEnvironment.put(name, object);
  }

  /**
   * Prepends one (component . event) pair; $define walks this list without reversing it and
   * registers each pair.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  /**
   * The descriptor's order (container, class name, name, thunk) is read back in $define through
   * car, cadr, caddr and cadddr, so the arguments of list4 must stay in step with those accessors.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  /**
   * The pair is read back in $define with car for the name and cadr for the thunk.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
  }

  /**
   * $define reverses this list and forces each entry in declaration order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Reports a failure. In REPL mode, if toastAllowed permits, it shows the message in a toast and
   * writes a bracketed report to the output port, flushed at once; with toasts not allowed nothing
   * is reported. Otherwise it calls RuntimeErrorAlert with the message, a title of the
   * YailRuntimeError's type or "Runtime Error", and the text "End Application".
   */
  public void processException(Object ex) {
    try {
      // Reads the repl binding that run put in the form environment, not the runtime's flag.
      if (lookupInFormEnvironment(REPL_SYMBOL) != Boolean.FALSE) {
        if (toastAllowed()) {
          // getNamedPart with applyToArgs is Kawa's dynamic call, here of ex.getMessage() and of
          // Toast.makeText(...).show(), since ex is typed Object.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { TOAST_CLASS, MAKE_TEXT_SYMBOL, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL)), 5 }), SHOW_SYMBOL));
          Object openBracket;
          try {
            // Each dynamic variable is read through its location; an unbound one gets a source
            // line attached and is rethrown, and the outer catch then rethrows it unchecked out of
            // processException.
            openBracket = OPEN_BRACKET_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 382, 33);
            throw e;
          }
          Object openBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET_SYMBOL));
          Object blockIdIndicator;
          try {
            blockIdIndicator = BLOCK_ID_INDICATOR_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 384, 33);
            throw e;
          }
          Object blockIdIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET_SYMBOL));
          Object returnTagEnder;
          try {
            returnTagEnder = RETURN_TAG_ENDER_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 386, 33);
            throw e;
          }
          Object returnTagEnderText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET_SYMBOL));
          Object failure;
          try {
            failure = FAILURE_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 387, 33);
            throw e;
          }
          Object failureText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET_SYMBOL));
          Object resultIndicator;
          try {
            resultIndicator = RESULT_INDICATOR_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 388, 33);
            throw e;
          }
          Object resultIndicatorText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET_SYMBOL));
          Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
          Object closeBracket;
          try {
            closeBracket = CLOSE_BRACKET_LOC.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime1620510860429774145.scm", 390, 33);
            throw e;
          }
          Object closeBracketText = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET_SYMBOL));
          // The parts are joined in this order: open bracket, "Problem", block-id indicator, "0",
          // return-tag ender, failure marker, result indicator, message, close bracket.
          ports.display(strings.stringAppend(new Object[] { openBracketText, "Problem", blockIdIndicatorText, "0", returnTagEnderText, failureText, resultIndicatorText, message, closeBracketText }));
          ports.forceOutput();
        } 
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
        // A null message is passed as null rather than converted with toString.
        RuntimeErrorAlert.alert(this, ((message == null) ? null : message.toString()), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } 
    } catch (Throwable undeclared) {
      // Lets checked throwables leave processException, which declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Entry point from EventDispatcher for each delegated event. The handler runs only if the
   * component name is bound in the form environment to this very component object. An identity
   * mismatch returns false and keeps the registration, while an unbound name unregisters the
   * delegation so later events for it stop coming here. A handler that throws is logged and
   * reported through processException, and the event then counts as not handled.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredSymbol)) {
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The args array becomes the handler's argument list: GotValue takes two, while
          // Initialize and Click take none.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          processException(exception);
          return false;
        } 
      }
      return false;
    } 
    EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    return false;
  }

  /**
   * Builds the full event name from the two names with EventDispatcher.makeFullEventName, interns
   * it and looks it up; the name must equal a symbol that run bound, such as SubmitButton$Click,
   * or the result is false.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }

  /**
   * Completes the screen after run. It sets Kawa's default language to Scheme, runs run with
   * exceptions reported rather than propagated, publishes this instance and binds the screen's own
   * name. Then, in order, it registers events, binds globals, forces after-creation steps and
   * builds components. Globals are bound before the later steps run, and every component is
   * created before any setup thunk or Initialize call runs.
   */
  public void $define() throws Throwable {
    Language.setDefaults(Scheme.getInstance());
    try {
      // A failure caught here is logged and reported, and setup continues with whatever run had
      // queued before it failed.
      run();
    } catch (Exception exception) {
      androidLogForm(exception.getMessage());
      processException(exception);
    } 
    // Published only now, since run sets this field to null.
    Screen1 = this;
    // Binding Screen1 in the form environment lets components whose container is Screen1 find it
    // in the creation loop below.
    addToFormEnvironment(SCREEN1_SYMBOL, this);
    Object events = this.eventsToRegister;
    // Each (component . event) pair becomes a delegation registration with this form as the
    // handler.
    while (events != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)events;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, events);
      } 
      Object eventInfo = pair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String componentNameText = (componentName == null) ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, componentNameText, (eventName == null) ? null : eventName.toString());
      events = pair.getCdr();
    } 
    try {
      // *the-null-value* is consed onto the front last, so after the reverse it is bound after
      // every declared global. Example: run queued QuestionList, displayQAs, answer, answerIndex
      // and AnswerList, so the list is (*the-null-value* AnswerList answerIndex answer displayQAs
      // QuestionList), which reverses to QuestionList first and *the-null-value* last.
      addToGlobalVars(THE_NULL_VALUE_SYMBOL, nullValueThunk);
      Object varValPairs = lists.reverse(this.globalVarsToCreate);
      while (varValPairs != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)varValPairs;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, varValPairs);
        } 
        Object varVal = pair.getCar();
        Object var = lists.car.apply1(varVal);
        Object valThunk = lists.cadr.apply1(varVal);
        Symbol varSymbol;
        try {
          varSymbol = (Symbol)var;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
        } 
        // The value thunk is called now and its result, not the thunk, is stored.
        addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        varValPairs = pair.getCdr();
      } 
      // Forces each queued Promise in declaration order; here that is only the title-and-color
      // step.
      Object thunks = lists.reverse(this.formDoAfterCreation);
      while (thunks != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)thunks;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, thunks);
        } 
        misc.force(pair.getCar());
        thunks = pair.getCdr();
      } 
      // Create all components first, then run their property setters, then their Initialize handlers
      LList componentDescriptors = lists.reverse(this.componentsToCreate);
      // Reversed once and reused by all three passes, so each pass sees declaration order.
      // Example: run added Label4, then TableArrangement1, then Label1, so this order creates
      // TableArrangement1 before Label1 and the lookup of Label1's container succeeds.
      Object descriptors = componentDescriptors;
      while (descriptors != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)descriptors;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, descriptors);
        } 
        Object componentInfo = pair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Symbol containerSymbol;
        try {
          containerSymbol = (Symbol)containerName;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
        } 
        // The container must already be bound: Screen1 was bound above, and TableArrangement1 is
        // bound by this loop before its children come up. An unbound container looks up as false
        // and that false is passed to the constructor.
        Object componentContainer = lookupInFormEnvironment(containerSymbol);
        // Invoke.make constructs the class named by the type string, with the container as the
        // constructor argument.
        Object component = Invoke.make.apply2(componentType, componentContainer);
        // Stores the new instance in the field whose name equals the component symbol.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol)componentName;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
        } 
        addToFormEnvironment(componentSymbol, component);
        descriptors = pair.getCdr();
      } 
      descriptors = componentDescriptors;
      while (descriptors != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)descriptors;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, descriptors);
        } 
        Object componentInfo = pair.getCar();
        Object initThunk = lists.cadddr.apply1(componentInfo);
        // Entries with false in the thunk slot (TableArrangement1 and QuestionsAnswersLabel) have
        // no setup step and are skipped.
        if (initThunk != Boolean.FALSE)
          Scheme.applyToArgs.apply1(initThunk); 
        descriptors = pair.getCdr();
      } 
      descriptors = componentDescriptors;
      while (descriptors != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)descriptors;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, descriptors);
        } 
        Object componentInfo = pair.getCar();
        Object componentName = lists.caddr.apply1(componentInfo);
        // Each component is fetched from its field and passed to callInitialize, only after every
        // setup thunk has run.
        callInitialize(SlotGet.field.apply2(this, componentName));
        descriptors = pair.getCdr();
      } 
    } catch (YailRuntimeError yailRuntimeError) {
      // Only YailRuntimeError is caught here; any other throwable from these passes leaves
      // $define.
      processException(yailRuntimeError);
    } 
  }

  /**
   * Joins the names of several symbols, in argument order, into one interned symbol: the symbols
   * Screen1 and Initialize give Screen1Initialize. Names are consed in reverse, then reversed in
   * place before string-append. A non-symbol argument raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbolArgs) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(symbolArgs, 0);
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, rest);
      } 
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, element);
      } 
      names = Pair.make(misc.symbol$To$String(symbol), names);
    } 
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence charSequence;
    try {
      charSequence = (CharSequence)joined;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, joined);
    } 
    return misc.string$To$Symbol(charSequence);
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Runnable entry point: runs run(CallContext) with output sent to VoidConsumer, so results
   * written through Values.writeValues in REPL branches are discarded, then passes any failure and
   * the saved consumer to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Throws its argument unchanged while callers see a RuntimeException return type; the cast to T
   * is erased at run time, so checked throwables pass through Java's checked-exception rules
   * unwrapped. Callers write throw rethrow(...) only so the statement ends a path, because the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
