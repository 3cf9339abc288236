/*
 * Builds a parameterless request to the path api/api/citys and defines Bean, the shape of its
 * reply: twenty-six lists, one per JSON key from A to Z, whose entries are ABean records with an
 * id, a name and a letter. The request class only supplies the path through getApi, which the HTTP
 * library uses when sending it. Bean is laid out for fastjson, where each @JSONField name binds
 * one single-letter key to its field. A caller reads the entries for one key through the matching
 * getter, such as getM for key M.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.alibaba.fastjson.annotation.JSONField;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class allcity implements IRequestApi {

    /**
     * The path is a constant, so every instance targets the same endpoint, and the class declares
     * no fields of its own to send.
     */
    @Override
    public String getApi() {
        return "api/api/citys";
    }

    /**
     * Holds the decoded reply. A key missing from the JSON leaves its field at the Java default of
     * null rather than an empty list, so callers must check each list before iterating it.
     */
    public static final class Bean {

        /**
         * The explicit name fixes the JSON key to the single capital letter, so the binding does
         * not depend on how the getter and setter names would otherwise be turned into property
         * names. The same pattern repeats for B through Z.
         */
        @JSONField(name = "A")
        private List<ABean> A;
        @JSONField(name = "B")
        private List<ABean> B;
        @JSONField(name = "C")
        private List<ABean> C;
        @JSONField(name = "D")
        private List<ABean> D;
        @JSONField(name = "E")
        private List<ABean> E;
        @JSONField(name = "F")
        private List<ABean> F;
        @JSONField(name = "G")
        private List<ABean> G;
        @JSONField(name = "H")
        private List<ABean> H;
        @JSONField(name = "I")
        private List<ABean> I;
        @JSONField(name = "J")
        private List<ABean> J;
        @JSONField(name = "K")
        private List<ABean> K;
        @JSONField(name = "L")
        private List<ABean> L;
        @JSONField(name = "M")
        private List<ABean> M;
        @JSONField(name = "N")
        private List<ABean> N;
        @JSONField(name = "O")
        private List<ABean> O;
        @JSONField(name = "P")
        private List<ABean> P;
        @JSONField(name = "Q")
        private List<ABean> Q;
        @JSONField(name = "R")
        private List<ABean> R;
        @JSONField(name = "S")
        private List<ABean> S;
        @JSONField(name = "T")
        private List<ABean> T;
        @JSONField(name = "U")
        private List<ABean> U;
        @JSONField(name = "V")
        private List<ABean> V;
        @JSONField(name = "W")
        private List<ABean> W;
        @JSONField(name = "X")
        private List<ABean> X;
        @JSONField(name = "Y")
        private List<ABean> Y;
        @JSONField(name = "Z")
        private List<ABean> Z;

        /**
         * Returns the stored list, or null when key A was absent or never set.
         */
        public List<ABean> getA() {
            return A;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes to that list show
         * through getA. Every setter below works the same way.
         */
        public void setA(List<ABean> a) {
            A = a;
        }

        public List<ABean> getB() {
            return B;
        }

        public void setB(List<ABean> b) {
            B = b;
        }

        public List<ABean> getC() {
            return C;
        }

        public void setC(List<ABean> c) {
            C = c;
        }

        public List<ABean> getD() {
            return D;
        }

        public void setD(List<ABean> d) {
            D = d;
        }

        public List<ABean> getE() {
            return E;
        }

        public void setE(List<ABean> e) {
            E = e;
        }

        public List<ABean> getF() {
            return F;
        }

        public void setF(List<ABean> f) {
            F = f;
        }

        public List<ABean> getG() {
            return G;
        }

        public void setG(List<ABean> g) {
            G = g;
        }

        public List<ABean> getH() {
            return H;
        }

        public void setH(List<ABean> h) {
            H = h;
        }

        public List<ABean> getI() {
            return I;
        }

        public void setI(List<ABean> i) {
            I = i;
        }

        public List<ABean> getJ() {
            return J;
        }

        public void setJ(List<ABean> j) {
            J = j;
        }

        public List<ABean> getK() {
            return K;
        }

        public void setK(List<ABean> k) {
            K = k;
        }

        public List<ABean> getL() {
            return L;
        }

        public void setL(List<ABean> l) {
            L = l;
        }

        public List<ABean> getM() {
            return M;
        }

        public void setM(List<ABean> m) {
            M = m;
        }

        public List<ABean> getN() {
            return N;
        }

        public void setN(List<ABean> n) {
            N = n;
        }

        public List<ABean> getO() {
            return O;
        }

        public void setO(List<ABean> o) {
            O = o;
        }

        public List<ABean> getP() {
            return P;
        }

        public void setP(List<ABean> p) {
            P = p;
        }

        public List<ABean> getQ() {
            return Q;
        }

        public void setQ(List<ABean> q) {
            Q = q;
        }

        public List<ABean> getR() {
            return R;
        }

        public void setR(List<ABean> r) {
            R = r;
        }

        public List<ABean> getS() {
            return S;
        }

        public void setS(List<ABean> s) {
            S = s;
        }

        public List<ABean> getT() {
            return T;
        }

        public void setT(List<ABean> t) {
            T = t;
        }

        public List<ABean> getU() {
            return U;
        }

        public void setU(List<ABean> u) {
            U = u;
        }

        public List<ABean> getV() {
            return V;
        }

        public void setV(List<ABean> v) {
            V = v;
        }

        public List<ABean> getW() {
            return W;
        }

        public void setW(List<ABean> w) {
            W = w;
        }

        public List<ABean> getX() {
            return X;
        }

        public void setX(List<ABean> x) {
            X = x;
        }

        public List<ABean> getY() {
            return Y;
        }

        public void setY(List<ABean> y) {
            Y = y;
        }

        public List<ABean> getZ() {
            return Z;
        }

        public void setZ(List<ABean> z) {
            Z = z;
        }

        public static class ABean {

            private int id;
            private String name;
            /**
             * Capitalised unlike its sibling fields. Within this class it is read and written
             * through getLetter and setLetter.
             */
            private String Letter;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLetter() {
                return Letter;
            }

            /**
             * Stores l without any check, so a null or empty string is kept exactly as given.
             */
            public void setLetter(String l) {
                Letter = l;
            }
        }
    }
}
