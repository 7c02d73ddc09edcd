package app.feed;

/**
 * 条件类解析方式
 *
 */
public interface ParserFactory {

    /**
     * 获取对象解析方式
     *
     * @return ObjectDeserializer
     */
    ObjectDeserializer getObjectParser();

    /**
     * 获取列表解析方式
     *
     * @return ListDeserializer
     */
    ListDeserializer getListParser();
}
