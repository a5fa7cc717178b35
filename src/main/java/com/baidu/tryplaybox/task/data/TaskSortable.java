/*
 * Gives task attributes an ordering by their sort field: fromAttr copies a TaskAttr into a new
 * instance, and compareTo lets lists of these be sorted ascending by sort.
 */
package com.baidu.tryplaybox.task.data;

public class TaskSortable implements Comparable {

    public static int TYPE_TEXT = 0;
    public static int TYPE_SELECT = 1;
    public static int TYPE_IMAGE = 2;
    public static int ATTR_OPTIONAL = 0;
    public static int ATTR_REQUIRED = 1;

    public int taskId;
    public int attrId;
    public int sort;
    public String hint;
    public int status;
    public String name;
    public int type;
    public int length;

    /**
     * Casts its argument, so comparing against anything other than a TaskSortable throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        TaskSortable item = (TaskSortable) o;
        return compareSort(item);
    }

    public static TaskSortable fromAttr(TaskAttr attr) {
        TaskSortable task = new TaskSortable();
        task.taskId = attr.taskId;
        task.attrId = attr.attrId;
        task.sort = attr.sort;
        task.hint = attr.hint;
        task.status = attr.attrStatus;
        task.name = attr.attrName;
        task.type = attr.attrType;
        task.length = attr.attrLength;
        return task;
    }

    /**
     * Returns the difference of the sort values: 3 against 5 gives -2, so the item with sort 3
     * orders first, and equal sorts give 0.
     */
    public int compareSort(TaskSortable item) {
        return this.sort - item.sort;
    }
}
