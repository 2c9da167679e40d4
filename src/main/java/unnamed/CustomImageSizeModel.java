package unnamed;

/**
 * Supplies the text for the cell at a row and column. BaseTextAdapterImpl reads items through it.
 */
public interface CustomImageSizeModel {
    String getText(int rowIndex, int colIndex);
}
