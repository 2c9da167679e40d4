/*
 * Maps a value and a ChildItem to an int type code.
 */
package unnamed;

/** 判断type类型*/
public interface ItemResolver<T> {
    int resolve(  T charSequence,   ChildItem child);
}
