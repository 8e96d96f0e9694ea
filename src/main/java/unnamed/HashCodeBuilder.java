package unnamed;

public class HashCodeBuilder {
    public int hash;
    /**
     * PRIME is static and mutable, so changing it alters the results of every builder.
     */
    public static int PRIME = 31;

    public HashCodeBuilder(){
        hash = 1;
    }

    /**
     * Computes hash = 31 * hash + h, where null contributes 0. Overflow wraps silently.
     */
    public HashCodeBuilder append(Object obj){
        int result = (obj==null)? 0:obj.hashCode();
        result=PRIME*hash+result;
        hash=result;
        return this;
    }

    /**
     * For example, appending true to a new builder gives 31 * 1 + 1 = 32.
     */
    public final HashCodeBuilder appendBoolean(boolean b){
        int result=(b)? 1:0;
        result=PRIME*hash+result;
        hash=result;
        return this;
    }

    public int getHash(){
        return hash;
    }
}
