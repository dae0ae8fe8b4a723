/*
 * Holds label text so it can be set before or after a JLabel is attached.
 */
package ch.bellevo.edec.launcher.ui.label

import javax.swing.JLabel

class LabelModel {

	private lateinit var label: JLabel

	private var text: String = ""

	fun setText(s: String) {
		text = s
		if (::label.isInitialized) {
			label.text = text

		}
	}

	fun setLabel(label: JLabel) {
		this.label = label
		// Pushes text stored before attachment onto the new label.
		label.text = text
	}
}
