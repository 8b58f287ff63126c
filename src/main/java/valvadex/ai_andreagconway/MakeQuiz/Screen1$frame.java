/*
 * Runs Screen1's compiled procedures by number: each ModuleMethod carries a selector, and the
 * applyN method for its argument count switches on it to call the matching Screen1 method. Static
 * methods are called on the class, while instance methods such as event handlers and environment
 * updates go through $main. Bodies that return nothing give Values.empty, and boolean results are
 * boxed, because every branch must return an Object. A selector that a given arity does not handle
 * falls through to the ModuleBody default.
 */
package valvadex.ai_andreagconway.MakeQuiz;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * This frame holds the bodies of Screen1's ModuleMethods, chosen by the selector that the Screen1
 * constructor numbers each one with. A void body gives Values.empty.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * The Screen1 instance that instance-method selectors (15, 26, 39, 44 and all of apply1, apply2
   * and apply4 except 17 and 19) run on; it must be set before any of them is applied, or they
   * throw NullPointerException.
   */
  Screen1 $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Selectors 0 to 43 with no arguments; 17 and 19 are skipped here because appendQuestion and
    // appendQuestionRepl take one argument and are served by apply1.
    switch (method.selector) {
      case 14:
        return Screen1.nullValue();
      case 15:
        this.$main.$define();
        return Values.empty;
      case 16:
        return Screen1.newEmptyList();
      case 18:
        return Screen1.displayQAsBodyRepl();
      case 20:
        return Screen1.displayQAsBody();
      case 21:
        return Screen1.getDisplayQAsProcedure();
      case 22:
        return Screen1.initialAnswer();
      case 23:
        return Screen1.oneValue();
      case 24:
        return Screen1.newEmptyListValue();
      case 25:
        return Screen1.setFormTitleAndColor();
      case 26:
        return this.$main.Screen1$Initialize();
      case 27:
        return Screen1.label4SetupRepl();
      case 28:
        return Screen1.label4Setup();
      case 29:
        return Screen1.label1SetupRepl();
      case 30:
        return Screen1.label1Setup();
      case 31:
        return Screen1.questionTextSetupRepl();
      case 32:
        return Screen1.questionTextSetup();
      case 33:
        return Screen1.label2SetupRepl();
      case 34:
        return Screen1.label2Setup();
      case 35:
        return Screen1.answerTextSetupRepl();
      case 36:
        return Screen1.answerTextSetup();
      case 37:
        return Screen1.submitButtonSetupRepl();
      case 38:
        return Screen1.submitButtonSetup();
      case 39:
        return this.$main.SubmitButton$Click();
      case 40:
        return Screen1.label3SetupRepl();
      case 41:
        return Screen1.label3Setup();
      case 42:
        return Screen1.tinyWebDbSetupRepl();
      case 43:
        return Screen1.tinyWebDbSetup();
      // Covers selectors used with the wrong argument count, e.g. selector 17 applied with no
      // arguments.
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object a) throws Throwable {
    // Selector 3 appears both here and in apply2, so one selector serves lookupInFormEnvironment
    // with or without its second argument, chosen by how many arguments the caller passes.
    switch (method.selector) {
      case 1:
        this.$main.androidLogForm(a);
        return Values.empty;
      case 3:
        // The cast throws ClassCastException when the argument is not a Symbol; the same holds for
        // the Symbol casts in apply2.
        return this.$main.lookupInFormEnvironment((Symbol)a);
      case 5:
        // The boolean is boxed into the canonical Boolean constants so that callers comparing
        // against Boolean.FALSE by identity see the expected object.
        return this.$main.isBoundInFormEnvironment((Symbol)a) ? Boolean.TRUE : Boolean.FALSE;
      case 10:
        this.$main.addToFormDoAfterCreation(a);
        return Values.empty;
      case 11:
        this.$main.processException(a);
        return Values.empty;
      case 17:
        return Screen1.appendQuestion(a);
      case 19:
        return Screen1.appendQuestionRepl(a);
      default:
        return super.apply1(method, a);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
    switch (method.selector) {
      case 2:
        this.$main.addToFormEnvironment((Symbol)a, b);
        return Values.empty;
      case 3:
        return this.$main.lookupInFormEnvironment((Symbol)a, b);
      case 6:
        this.$main.addToGlobalVarEnvironment((Symbol)a, b);
        return Values.empty;
      case 7:
        this.$main.addToEvents(a, b);
        return Values.empty;
      case 9:
        this.$main.addToGlobalVars(a, b);
        return Values.empty;
      case 13:
        return this.$main.lookupHandler(a, b);
      case 44:
        // Arrives with the tag and the value as two arguments, matching the two extra arguments
        // that the TinyWebDB GotValue event carries.
        return this.$main.TinyWebDB1$GotValue(a, b);
      default:
        return super.apply2(method, a, b);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
    switch (method.selector) {
      case 8:
        this.$main.addToComponents(a, b, c, d);
        return Values.empty;
      case 12:
        // The event arguments reach this point as one Object array in d, not spread, so the
        // four-argument arity covers handlers of any argument count.
        return this.$main.dispatchEvent((Component)a, (String)b, (String)c, (Object[])d) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.apply4(method, a, b, c, d);
    }
  }
}
