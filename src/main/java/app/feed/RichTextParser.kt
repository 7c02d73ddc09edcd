/*
 * Turns a markup string into a stack of MetadataCard nodes and writes the text ranges of tagged
 * nodes back into the matching TextExtraRange entries. parse first rebuilds tagMap from the given
 * ranges, keyed by tagId. It then tokenizes the whole source into a list of start-tag, end-tag and
 * text objects, and replays that list. During the replay, textOffset tracks the position in the
 * displayed text. Text and tag nodes are pushed onto one stack, and container nodes are also
 * pushed onto tagStack until their end tag gathers their children. setNodeRange depends on the
 * tagMap that parse builds, so it is only meaningful during a parse.
 */
package app.feed

class RichTextParser(source: CharSequence, metadataList: List<TextExtraRange>) :SequenceMatcherBase(source, metadataList) {
    var tagMap: HashMap<String, TextExtraRange>? = null

    /**
     * Gives a tag node the text just before its end tag and records its range. startY is the
     * offset after that text, so the start is startY minus the text length. For example, "hi"
     * ending at 2 starts at 0. The end is that start plus the length of node.getText(). When the
     * node's tagId is in tagMap, the same start and end are written into that entry's textExtra.
     */
    private fun setNodeRange(text: String, node: TextBasedPresenter, startY: Int) {
        node.text = text
        val startIndex = startY - text.length
        node.currentY = (startIndex + node.getText().length)
        val endIndex = node.currentY
        val metadata = tagMap?.get(node.tagId)
        if (metadata != null) {
            metadata.textExtra.start = startIndex
            metadata.textExtra.end = endIndex
        }
    }

    override fun  parse(source: CharSequence ,resultList: Iterable<TextExtraRange>): List<MetadataCard<TextExtraRange>> {
        val stack = ElementStack<MetadataCard<TextExtraRange>>()
        // The map is rebuilt on every parse, so ranges from a previous call are not reused.
        this.tagMap = HashMap()
        for (textExtraStruct in resultList) {
            textExtraStruct.run {
                // A null tagId is stored under "". When two entries share a tagId, the later one
                // replaces the earlier.
                val tagId = this.textExtra.tagId ?: ""
                val length = tagId.length
                tagMap?.put(tagId, this)
            }
        }
        //前进标签栈
        val forwardStack = ElementStack<MarkupObject>()
        //当前捕获到的token
        var curToken = MarkupParser.nextToken(source, 0)
        // Each next token is read from the end index of the previous one. Tokens other than start
        // tag, end tag and plain text are dropped, and reading stops at END_MARKUP.
        var startIndex = curToken.second.endIndex
        while (curToken.first != MarkupToken.END_MARKUP) {
            when (curToken.first) {
                MarkupToken.START_TAG ,MarkupToken.END_TAG  ,    //取到开头结尾标签直接群体压栈
                MarkupToken.PLAIN_TEXT -> forwardStack.add(curToken.second)
                else -> {  }
            }
            curToken = MarkupParser.nextToken(source, startIndex)
            startIndex = curToken.second.endIndex
        }

        //容器标签栈
        val tagStack = ElementStack<CompositePresenter>()
        //当前文本偏移
        var textOffset = 0
        //遍历前进标签栈
        for (markupObject in forwardStack) {
            val markupObject2 = markupObject
            when(markupObject2.type){
                2 -> {  // 结束标签

                    val compositePresenter = tagStack.peek()

                    // An end tag closes a container only when it matches the innermost open
                    // container on tagStack. Any other end tag falls to the name-based handling
                    // below.
                    if (compositePresenter?.cardType == markupObject2.name) {
                        // 匹配到结束标记
                        val name = markupObject2.name
                        StringBuilder().append(MarkupSection.MARKUP_TEXT.label)
                            .append(" handleEndMarkupObjectWithNestedContainer: ").append(name)
                        // Pops nodes back to the container's own entry, inserting each at index 0
                        // so children keep document order. The container then replaces them as a
                        // single node. Its currentY comes from the first node popped, and if the
                        // stack empties before that entry is found, currentX ends as 0.
                        var metadataHead = stack.pop()
                        compositePresenter!!.currentY = metadataHead?.currentY ?: 0
                        var last =  0
                        while (metadataHead != null) {
                            if (metadataHead === compositePresenter) {
                                last = metadataHead.currentX
                                break
                            }
                            val buf = StringBuilder("<").append(name).append("> -> addChild : ").append(metadataHead)
                            compositePresenter.children.add(0, metadataHead)
                            metadataHead = stack.pop()
                        }
                        compositePresenter.currentX = last
                        // The filled container goes back on the stack as one node standing for its
                        // whole content.
                        stack.push(compositePresenter)
                        //弹出上一个标签
                        tagStack.pop()
                    } else {
                        // For list, flag, bold and code end tags, the text node on top is folded
                        // into the tag node below it, if that node is of the expected kind and
                        // still has empty text. For example, "<b id=x>hi</b>" at offset 0 gives
                        // the BoldTextItem the text "hi" with range 0..2, and tagMap entry "x"
                        // gets start 0, end 2.
                        when (markupObject2.name) {
                            MarkupDefaults.DEFAULT.listTag() -> {
                                // A non-text top node is pushed back unchanged. A null pop means
                                // the stack was empty, and nothing is pushed.
                                val top = stack.pop()
                                if (top !is CharSequenceTextItem) {
                                    if (top != null) {
                                        stack.push(top)
                                    }
                                } else {
                                    val pre = stack.peek()
                                    if (pre is ListTextItem) {
                                        val cur = pre as TextBasedPresenter
                                        val text = cur.text ?: ""
                                        if (text.isEmpty()) {
                                            setNodeRange(top.displayText, cur, textOffset)
                                            textOffset = cur.currentY
                                        } else {
                                            // The tag node already has text, so this text stays a
                                            // separate node on the stack.
                                            stack.push(top)
                                        }
                                    } else {
                                        stack.push(top)
                                    }
                                }
                            }
                            MarkupDefaults.DEFAULT.flagTag(),
                            MarkupDefaults.DEFAULT.longFlagTag() ,
                            MarkupDefaults.DEFAULT.iconTag() -> {
                                val preNode = stack.pop()
                                if (preNode !is CharSequenceTextItem) {
                                    if (preNode != null) {
                                        stack.push(preNode)
                                    }
                                } else {
                                    val pre = stack.peek()
                                    // The flag, long flag and icon end tags share this branch, so
                                    // any of the three node kinds accepts the text, whichever of
                                    // the three names closed it.
                                    if (pre is FlagTextItem || pre is LongFlagTextItem || pre is IconTextItem) {
                                        val metadata = pre as TextBasedPresenter
                                        if ((metadata.text ?: "").isEmpty()) {
                                            setNodeRange(preNode.displayText, metadata, textOffset)
                                            textOffset = metadata.currentY
                                        } else {
                                            stack.push(preNode)
                                        }
                                    } else {
                                        stack.push(preNode)
                                    }
                                }
                            }
                            MarkupDefaults.DEFAULT.boldTag() -> {
                                val topNode = stack.pop()
                                if (topNode !is CharSequenceTextItem) {
                                    if (topNode != null) {
                                        stack.push(topNode)
                                    }
                                } else {
                                    val pre = stack.peek()
                                    if (pre is BoldTextItem) {
                                        val cur = pre as TextBasedPresenter
                                        if ((cur.text ?: "").isEmpty()) {
                                            setNodeRange(topNode.displayText, cur, textOffset)
                                            textOffset = cur.currentY
                                        } else {
                                            stack.push(topNode)
                                        }
                                    } else {
                                        stack.push(topNode)
                                    }
                                }
                            }
                            MarkupDefaults.DEFAULT.codeTag()  ->  {
                                val topNode = stack.pop()
                                if (topNode !is CharSequenceTextItem) {
                                    if (topNode != null) {
                                        stack.push(topNode)
                                    }
                                } else {
                                    val pre = stack.peek()
                                    if (pre is CodeTextItem) {
                                        val cur = pre as TextBasedPresenter
                                        val text = cur.text ?: ""
                                        if (text.isEmpty()) {
                                            setNodeRange(topNode.displayText, cur, textOffset)
                                            textOffset = cur.currentY
                                        } else {
                                            stack.push(topNode)
                                        }
                                    } else {
                                        stack.push(topNode)
                                    }
                                }
                            }

                            // These end tags reach this point only when they do not match the
                            // innermost open container, and then they add nothing.
                            MarkupDefaults.DEFAULT.secondTag()   ,
                            MarkupDefaults.DEFAULT.infoTag()     ,
                            MarkupDefaults.DEFAULT.detailTag()   ,
                            MarkupDefaults.DEFAULT.titleTag()    ,
                            MarkupDefaults.DEFAULT.firstTag()    ,
                            MarkupDefaults.DEFAULT.sceneTag() -> {

                            }

                            else -> {
                                val buf = StringBuilder("<").append(markupObject2.name).append("></").append(markupObject2.name).append("> tag not support")
                                // An end tag with any other name becomes a StringTextItem holding
                                // that name.
                                stack.push(StringTextItem(markupObject2.name.toString()))
                            }
                        }
                    }
                }
                1 -> {  // 文本
                    // Offsets advance by the length of the escaped text, not by the length of the
                    // raw token.
                    val text = HtmlEscaper.escape(markupObject2.name.toString())
                    val endIndex = textOffset + text.length
                    val result = CharSequenceTextItem(textOffset, endIndex, text)
                    // currentY marks the text's end offset; setNodeRange later uses it as its
                    // startY when a tag takes over this text.
                    result.currentY = textOffset + result.displayText.length
                    stack.push(result)
                    textOffset += result.displayText.length
                }
                0 -> {  // 开始标签
                    val metadata: MetadataCard<TextExtraRange>
                    when (markupObject2.name) {
                        MarkupDefaults.DEFAULT.listTag() -> {
                            // A missing id becomes "" and is looked up in tagMap as such. The
                            // node's metadata is null when no range has that tagId.
                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val end = markupObject2.name.length + textOffset
                            metadata = ListTextItem(textOffset, end)
                            metadata.tagId = value  //其实就是id
                            metadata.metadata = tagMap?.get(value)
                        }
                        MarkupDefaults.DEFAULT.boldTag() -> {
                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val end = markupObject2.name.length + textOffset
                            metadata = BoldTextItem(textOffset, end)
                            metadata.tagId = value
                            metadata.metadata = tagMap?.get(value)
                        }
                        MarkupDefaults.DEFAULT.codeTag() -> {
                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val end = markupObject2.name.length + textOffset
                            metadata = CodeTextItem(textOffset, end)
                            metadata.tagId = value
                            metadata.metadata = tagMap?.get(value)
                        }
                        MarkupDefaults.DEFAULT.flagTag() -> {
                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val endIndex = markupObject2.name.length + textOffset
                            metadata = FlagTextItem(textOffset, endIndex)
                            metadata.tagId = value
                            metadata.metadata = tagMap?.get(value)
                        }
                        MarkupDefaults.DEFAULT.longFlagTag() -> {

                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val endIndex = markupObject2.name.length + textOffset
                            metadata = LongFlagTextItem(textOffset, endIndex)
                            metadata.tagId = value
                            metadata.metadata =  tagMap?.get(value)
                        }

                        MarkupDefaults.DEFAULT.iconTag() -> {
                            val value = markupObject2.attributes.get("id") ?: ""
                            val length = value.length
                            val endIndex = markupObject2.name.length + textOffset
                            metadata = IconTextItem(textOffset, endIndex)
                            metadata.tagId = value
                            metadata.metadata = tagMap?.get(value)
                        }
                        MarkupDefaults.DEFAULT.lineBreakTag() -> {
                            // A line break is the only start tag that moves textOffset, by 1, so
                            // that later text and ranges are shifted past it.
                            metadata = DefaultTextItem(textOffset, textOffset + 1)
                        }
                        MarkupDefaults.DEFAULT.secondTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = SecondTextItem(textOffset, end)
                        }
                        MarkupDefaults.DEFAULT.infoTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = InfoTextItem(textOffset, end)
                        }
                        MarkupDefaults.DEFAULT.detailTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = DetailTextItem(textOffset, end)
                        }
                        MarkupDefaults.DEFAULT.titleTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = TitleTextItem(textOffset, end)
                        }
                        MarkupDefaults.DEFAULT.firstTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = FirstTextItem(textOffset, end)
                        }
                        MarkupDefaults.DEFAULT.sceneTag() -> {
                            val end = markupObject2.name.length + textOffset
                            metadata = DefaultSceneConfig(textOffset, end)
                        }
                        else -> {
                            // An unrecognized start tag becomes a StringTextItem of its name. It
                            // is not a CompositePresenter, so it never opens a container.
                            metadata = StringTextItem(markupObject2.name.toString())
                        }
                    }
                    stack.push(metadata)
                    if (metadata is DefaultTextItem) {
                        textOffset += 1
                    } else if (metadata is CompositePresenter) {
                        tagStack.push(metadata)
                    }
                }

                -1 -> {  // 未知
                    // A token of unknown type is kept as a placeholder node instead of being
                    // dropped.
                    stack.push(StringTextItem("unknown"))
                }
        }}
        stack.size
        // The working stack itself is returned as the result list.
        return stack
    }

}
