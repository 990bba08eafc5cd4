package com.bribefen.taggedintpropertyeditor;

import java.beans.PropertyEditorSupport;

/**
 * A JavaBeans property editor for an int property that may take only the values of its tags.
 */
public class TaggedIntPropertyEditor extends PropertyEditorSupport {

  /**
   * A value with the name shown for it and the Java code that gives it.
   */
  public static class TaggedInt {
    private String tag;
    private int value;
    private String javaInitializationString;

    public TaggedInt(String tag, int value, String javaInitializationString) {
      this.tag = tag;
      this.value = value;
      this.javaInitializationString = javaInitializationString;
    }
  }

  private TaggedInt[] tags;

  public TaggedIntPropertyEditor(TaggedInt[] tags) {
    this.tags = tags;
  }

  @Override
  public String[] getTags() {
    String[] names = new String[tags.length];
    for (int i = 0; i < tags.length; i++) {
      names[i] = tags[i].tag;
    }
    return names;
  }

  /**
   * Returns the first tag whose value equals the current value. It returns null when none matches,
   * which includes a null or non-Integer value.
   */
  private TaggedInt current() {
    for (TaggedInt taggedInt : tags) {
      if (Integer.valueOf(taggedInt.value).equals(getValue())) {
        return taggedInt;
      }
    }
    return null;
  }

  @Override
  public String getAsText() {
    TaggedInt taggedInt = current();
    return taggedInt == null ? null : taggedInt.tag;
  }

  @Override
  public void setAsText(String text) {
    // The first tag with exactly this name wins. An unknown or null text throws, with the text as
    // the message.
    for (TaggedInt taggedInt : tags) {
      if (taggedInt.tag.equals(text)) {
        setValue(taggedInt.value);
        return;
      }
    }
    throw new IllegalArgumentException(text);
  }

  @Override
  public String getJavaInitializationString() {
    // When the value matches no tag, this falls back to the default initialization string.
    TaggedInt taggedInt = current();
    return taggedInt == null ? super.getJavaInitializationString() : taggedInt.javaInitializationString;
  }
}
