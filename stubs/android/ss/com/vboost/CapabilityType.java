package android.ss.com.vboost;
public enum CapabilityType {

}
