/*
 * Base for list entries indexed by spelling. Subclasses supply the name. This class holds a
 * first-letter spelling and a full spelling, which code in the same package sets. Equality and
 * hashing use only the exact runtime class and the name.
 */
package com.bridelin.parent.index_listview;

public abstract class IndexEntity {

    private String firstSpell;  //  首字母拼写

    private String spell;   //  拼写

    void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    String getSpell() {
        return spell;
    }

    void setSpell(String spell) {
        this.spell = spell;
    }

    public abstract String getName();

    public abstract void setName(String name);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IndexEntity entity = (IndexEntity) obj;
        // Two entries of the same class with equal names are equal, whatever their spellings.
        return this.getName().equals(entity.getName());
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }

}
