package com.bribefen.presetfunctionchoicebox;

import javax.swing.JComboBox;

/**
 * A drop-down of pre-set functions; its owner sets the model and acts on the chosen index.
 */
public class PreSetFunctionChoiceBox extends JComboBox<String> {
}
