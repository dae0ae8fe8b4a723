@file:JvmName("JnlpFileKt")

package ch.bellevo.edec.launcher

import ch.bellevo.edec.util.XMLUtil
import org.w3c.dom.Node
import org.w3c.dom.NodeList

operator fun Node.get(name: String): String = XMLUtil.getString(this, "@${name}")

/**
 * Returns the attribute of the current node otherwise the defaultValue
 */
operator fun Node.get(name: String, defaultValue: String): String {
    // A missing attribute, or a node with no attributes, yields defaultValue.
    return if (hasAttributes()) attributes.getNamedItem(name)?.textContent ?: defaultValue
    else defaultValue
}

fun Node.childrenAsSequence(): Sequence<Node> = childNodes.asSequence()

fun NodeList.asSequence(): Sequence<Node> {
    return iterator().asSequence()
}

operator fun NodeList.iterator(): NodeIterator {
    return NodeIterator(this)
}

/**
 * Parses the jre attributes out of a launcher command line, each value reaching up to the next ';' or the end of the line
 */
fun jreCommandParser(line: String): Map<JreAttribute, String> {
    // Commands absent from the line are left out of the map; only the first occurrence of each is
    // read.
    return JreAttribute.values()
        .map { it to line.indexOf(it.command) }
        .filter { it.second != -1 }
        .map { (attribute, startIndex) ->
            val equalsSignIndex = startIndex + attribute.command.length
            val semiColonSignIndex = line.indexOf(';', equalsSignIndex)
            val endIndex = if (semiColonSignIndex < 0) line.length else semiColonSignIndex
            // Skips the one character after the command, taken as '='; "<command>= 11 ;x" gives
            // "11".
            attribute to line.substring(equalsSignIndex + 1, endIndex).trim()
        }
        .toMap()
}
