/*
 * Lets a DOM NodeList be walked with Kotlin iteration, one node per index.
 */
package ch.bellevo.edec.launcher

import org.w3c.dom.Node
import org.w3c.dom.NodeList
import java.util.NoSuchElementException

/**
 * Iterator for NodeList
 */
class NodeIterator(private val nodeList: NodeList)
    : Iterator<Node> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < nodeList.length
    }

    override fun next(): Node {
        // index is already incremented when the message is built, so a null item reports the next
        // position.
        return nodeList.item(index++) ?: throw NoSuchElementException("index out of bounds: $index list size: ${nodeList.length}")
    }

}
