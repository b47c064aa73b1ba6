/*
 * Maps six customization screens to fixed integer numbers and back, so a screen can be stored as a
 * number and read again. Each constant keeps its number in value from construction, and getNumber
 * returns it. forNumber switches from a number back to a constant. The value map and the verifier
 * both route through forNumber, so that switch alone decides which numbers are known.
 */
package android.stats.style;

/**
 * Represents the various types of customization screens within themes application that can be
 * visited by the user.
 */
public enum CustomizationPickerScreen
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SCREEN_UNSPECIFIED = 0;</code>
   */
  SCREEN_UNSPECIFIED(0),
  /**
   * <code>SCREEN_COLORS = 1;</code>
   */
  SCREEN_COLORS(1),
  /**
   * <code>SCREEN_ICONS = 2;</code>
   */
  SCREEN_ICONS(2),
  /**
   * <code>SCREEN_LAYOUT = 3;</code>
   */
  SCREEN_LAYOUT(3),
  /**
   * <code>SCREEN_CLOCK = 4;</code>
   */
  SCREEN_CLOCK(4),
  /**
   * <code>SCREEN_SHORTCUTS = 5;</code>
   */
  SCREEN_SHORTCUTS(5),
  /**
   * Adding a constant here also needs a matching case in forNumber, or its number will read back
   * as null.
   */
  ;

  /**
   * <code>SCREEN_UNSPECIFIED = 0;</code>
   */
  public static final int SCREEN_UNSPECIFIED_VALUE = 0;
  /**
   * <code>SCREEN_COLORS = 1;</code>
   */
  public static final int SCREEN_COLORS_VALUE = 1;
  /**
   * <code>SCREEN_ICONS = 2;</code>
   */
  public static final int SCREEN_ICONS_VALUE = 2;
  /**
   * <code>SCREEN_LAYOUT = 3;</code>
   */
  public static final int SCREEN_LAYOUT_VALUE = 3;
  /**
   * <code>SCREEN_CLOCK = 4;</code>
   */
  public static final int SCREEN_CLOCK_VALUE = 4;
  /**
   * <code>SCREEN_SHORTCUTS = 5;</code>
   */
  public static final int SCREEN_SHORTCUTS_VALUE = 5;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static CustomizationPickerScreen valueOf(int value) {
    // Gives the same result as forNumber, including null for an unknown number.
    return forNumber(value);
  }

  /**
   * Returns null rather than throwing for any number outside 0 to 5: forNumber(3) gives
   * SCREEN_LAYOUT, while forNumber(6) and forNumber(-1) both give null, so callers must handle a
   * null result.
   */
  public static CustomizationPickerScreen forNumber(int value) {
    switch (value) {
      case 0: return SCREEN_UNSPECIFIED;
      case 1: return SCREEN_COLORS;
      case 2: return SCREEN_ICONS;
      case 3: return SCREEN_LAYOUT;
      case 4: return SCREEN_CLOCK;
      case 5: return SCREEN_SHORTCUTS;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<CustomizationPickerScreen>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared lookup object, handed out by internalGetValueMap, that adds nothing beyond a call
   * to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      CustomizationPickerScreen> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CustomizationPickerScreen>() {
          public CustomizationPickerScreen findValueByNumber(int number) {
            return CustomizationPickerScreen.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return CustomizationPickerScreenVerifier.INSTANCE;
  }

  private static final class CustomizationPickerScreenVerifier implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
      new CustomizationPickerScreenVerifier();
    @java.lang.Override
    public boolean isInRange(int number) {
      // A number is in range exactly when forNumber knows it: isInRange(5) is true and
      // isInRange(6) is false.
      return CustomizationPickerScreen.forNumber(number) != null;
    }
  };

  /**
   * The number is fixed for each constant when it is built, and the _VALUE constants above repeat
   * the same numbers, so the two sets must stay equal.
   */
  private final int value;

  private CustomizationPickerScreen(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:android.stats.style.CustomizationPickerScreen)
}
