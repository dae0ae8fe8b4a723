/*
 * Kotlin properties mapping name and toolTip onto the Action.NAME and Action.SHORT_DESCRIPTION
 * keys, which buttons built from an action display.
 */
package ch.bellevo.edec.launcher.ui

import javax.swing.AbstractAction
import javax.swing.Action

var AbstractAction.name: String
    get() = getValue(Action.NAME).toString()
    set(value) {
        putValue(Action.NAME, value)
    }

var AbstractAction.toolTip: String
    get() = getValue(Action.SHORT_DESCRIPTION).toString()
    set(value) {
        putValue(Action.SHORT_DESCRIPTION, value)
    }
