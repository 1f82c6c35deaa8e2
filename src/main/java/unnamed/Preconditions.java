package unnamed;

/**
 * Utility methods for checking of conditions which apply for the common use cases.
 * @see IllegalArgumentException
 * @see IllegalStateException
 * @see NullPointerException
 */
public final class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * It can be used for methods parameter check:
   * <pre>
   *   public void method(String param) {
   *     Preconditions.checkNotNull(param);
   *     ...
   *   }
   * </pre>
   * It also can be used for construction checks:
   * <pre> {@code
   *   public class MyClass {
   *     private String field;
   *
   *     public MyClass(String field) {
   *       this.field = Preconditions.checkNotNull(field);
   *     }
   *     ...
   *   }}
   * </pre>
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * It can be used for methods parameter check:
   * <pre>
   *   public void method(String param) {
   *     Preconditions.checkNotNull(param, "message");
   *     ...
   *   }
   * </pre>
   * It also can be used for construction checks:
   * <pre>
   *   public class MyClass {
   *     private String field;
   *
   *     public MyClass(String field) {
   *       this.field = Preconditions.checkNotNull(field, "message");
   *     }
   *     ...
   *   }
   * </pre>
   *
   * @param reference  an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Ensures that the local state of the object is correct.
   *
   * It can be used for the check of correct state of the object for the local methods:
   * <pre>
   *   public class Instrument {
   *     private boolean started;
   *
   *     public void start() {
   *        Preconditions.checkState(!started);
   *        ...
   *     }
   *
   *     public void stop() {
   *        Preconditions.checkState(started);
   *        ...
   *     }
   *   }
   * </pre>
   *
   * @param expression a boolean expression
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   * Ensures that the local state of the object is correct.
   *
   * It can be used for the check of correct state of the object for the local methods:
   * <pre>
   *   public class Instrument {
   *     private boolean started;
   *
   *     public void start() {
   *        Preconditions.checkState(!started, "message");
   *        ...
   *     }
   *     public void stop() {
   *        Preconditions.checkState(started, "message");
   *        ...
   *     }
   *   }
   * </pre>
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * It can be used for methods arguments check:
   * <pre>
   *   public void method(int i) {
   *     Preconditions.checkArgumentFormat(i > 0, "message %s", i);
   *     ...
   *   }
   * </pre>
   *
   * @param expression a boolean expression
   * @param errorMessageTemplate the format of the exception message to use if the check fails
   * @param errorMessageArgs the arguments for the format
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgumentFormat(boolean expression,
      String errorMessageTemplate,
      Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalArgumentException(
          String.format(errorMessageTemplate, errorMessageArgs));
    }
  }

  /**
   * It can be used for methods arguments check:
   * <pre>
   *   public void method(int i) {
   *     Preconditions.checkArgument(i > 0, "message");
   *     ...
   *   }
   * </pre>
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }
}
