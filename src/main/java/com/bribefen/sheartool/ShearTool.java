package com.bribefen.sheartool;

import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.complex.Complex;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionFieldWithWrapping;
import com.bribefen.grapher2d.AxesStyle2DConstants;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.integrator.GaussLegendreQuadrature;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;
import com.bribefen.multiodesolver.RungeKutta5;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.plotstuff2d.PolarGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

/**
 * This shear tool constructs a shear of a given mapping. The user
 * specifies the functions to plot and sketches on the domain by
 * using the mouse. This shear tool combines sketch data and polar grids.
 *
 */

public class ShearTool extends JApplet {

    /**
     * Colour menu built in initStuff. Its three default colours are indexed 0 for circles, 1 for
     * the sketch and 2 for rays; this follows the order of the addDefaultColor calls and the
     * indices passed to addObject.
     */
    private GrapherMenuBar menuBar=null;
    /**
     * Circle colour, index 0 in the colour menu; replaced when the menu reports a new colour for
     * index 0, after which every grid's circles are recoloured.
     */
    private Color color0 = new Color(204,0,0);
    private Color color1 = Color.BLUE;
    /**
     * Ray colour, index 2 in the colour menu; initComponents sets the same dark green directly on
     * every grid.
     */
    private Color color2 = new Color(0,102,51);
    /**
     * Unicode omega, used for the ω field's label and for every entry of the preset list built in
     * initStuff.
     */
    private String omegaString = "\u03C9";

    public final static int SKETCH = 0;
    public final static int CIRC = 1;
    public final static int RECT = 2;

    //Logic variables
    private boolean stuffHasBeenGraphed = false;

    //Default center values
    private double centerX = 0.0, centerY = 0.0;

    /**
     * Number of circles strictly inside the outer one. Every grid is given numInteriorCircles + 1
     * circles, the last lying at radiusMax. The temp value holds the latest field reading,
     * compared with the value in force to detect a change.
     */
    private int numInteriorCircles = 9, tempNumInteriorCircles = 9;
    /**
     * Number of rays. Rays are spaced (thetaMax - thetaMin) / numRays apart, so 16 rays over a
     * full turn are π/8 apart and no ray repeats the starting angle at 2π.
     */
    private int numRays = 16, tempNumRays = 16;

    //Polar mesh bounding variables
    private double thetaMin = 0.0, tempThetaMin = 0.0;
    /**
     * The angular span is a full turn and nothing shown changes it. Circle points are spaced by
     * span / (numCirclePoints - 1), so the first and last points of each circle sit at the same
     * angle.
     */
    private double thetaMax = 2 * Math.PI, tempThetaMax = 2 * Math.PI;

    //Maximum radius of domain, image, and other
    private double defaultRadiusMax = 1.0;

    /**
     * Outer radius of every grid; a field value counts as new only when it differs from this by at
     * least eps.
     */
    private double radiusMax = 1.0, tempRadiusMax = 1.0;
    /**
     * True until the four grids have been rebuilt to match the current counts and radius. Starting
     * true makes the first Graph click build them; isInputInfoGood sets it when a value changes,
     * and Graph or Clear clear it after rebuilding.
     */
    private boolean hasPGridInputChanged = true;

    //Default window values
    private double width = 2.0, tempWidth = 2.0, height = 2.0, tempHeight = 2.0;

    //Various variables
    private double eps;           //machine epsilon
    /**
     * Latest cursor position in domain-grapher coordinates, refreshed on move, press and drag.
     * lastX and lastY are set to the centre on each press.
     */
    private double cursorX, cursorY, lastX, lastY; //cursor locations
    /**
     * Holds whether the last requestFocusInWindow on entering a grapher succeeded; leaving any
     * grapher sets it false.
     */
    private boolean componentIsFocused;                 //relates to cursor
    /**
     * While either flag is true, clicks on the three graphers do not zoom and drags on the domain
     * grapher do not sketch; both start false.
     */
    private boolean phiHasError, omegaHasError;      //corresponding error
    /**
     * Scratch values: zVal is overwritten in place with each point to evaluate, while zRange is
     * replaced by whatever object phiFunc or createFuncSketchData returns, so holding on to an old
     * zRange does not see later results.
     */
    private Complex zVal, zRange;   //for interacting with graphers
    /**
     * Light grey that clearLabels puts back on every input field, undoing the error colour set by
     * failed checks.
     */
    private Color backgroundColor; //background color of textboxes etc.
    /**
     * The text component that last took focus, or null before any has; functionChoiceBox writes
     * the chosen function's text into it.
     */
    private JTextComponent focusField;
    /**
     * Each range array holds xMin, xMax, yMin, yMax in that order, starts as -1, 1, -1, 1, and is
     * shared with its grapher and its choice box through the registerObjects calls in initStuff.
     */
    private double [] domainDomainRange; //mimic graphers ranges
    private double [] phiDomainRange;
    private double [] funcDomainRange;

    //ODE solvers
    private RungeKutta5 mySolver;
    /**
     * Integrand objects for the h grid. The two radius forms are given a fixed theta and solved
     * with radius as the independent variable; the two theta forms are given a fixed radius and
     * solved over angle. The h-g / h+g buttons pick the Minus or Plus member of each pair.
     */
    private HMinusGRadiusIntegrandFunc hMinusGRadiusFunc;
    private HPlusGRadiusIntegrandFunc hPlusGRadiusFunc;
    private HMinusGThetaIntegrandFunc hMinusGThetaFunc;
    private HPlusGThetaIntegrandFunc hPlusGThetaFunc;
    /**
     * Two-element start vector (real part, imaginary part) reused for every solve; the solver's
     * dimension is set to 2 in initStuff to match.
     */
    private double [] initialY;

    /**
     * Cubic splines through the real and imaginary parts of one solved ray against radius,
     * evaluated at each circle's radius to give that circle's starting point.
     */
    private CubicSplinesApprox approxX, approxY;
    /**
     * Radial spacing of the circles and angular spacing of the rays, recomputed at the start of
     * each grid build.
     */
    private double deltaRadius, deltaTheta;

    /**
     * Grapher the mouse most recently entered, or phiGrapher as set in initStuff; zoom clicks,
     * wheel moves and zoom-slider moves replot this one.
     */
    private DataGrapher2D currentGrapher;
    /**
     * Range array belonging to currentGrapher, switched together with it whenever the mouse enters
     * a grapher.
     */
    private double [] currentDomainRange;

    /**
     * Gauss-Legendre integrator with numQuadPoints nodes, used to bridge single steps where the
     * ODE solver reports an error.
     */
    private GaussLegendreQuadrature myIntegrator;
    private int numQuadPoints;
    /**
     * funcVals receives each integrand evaluation; estimatedYVals is both the start value a caller
     * hands to estimateYValues and the result it leaves behind.
     */
    private double [] funcVals;
    private double [] nodes, weights;
    private double [] estimatedYVals;

    /**
     * Points per ray and per circle in force for the grids; zero until initStuff sets 50 and 150,
     * and changed afterwards only through isInputInfoGood.
     */
    private int numRayPoints, numCirclePoints;
    /**
     * Latest readings of the point-count fields, compared with the values in force to detect a
     * change.
     */
    private int tempNumRayPoints = 50;
    private int tempNumCirclePoints = 150;

    // Variables declaration - do not modify
    private PlotStuff2D sketchData;
    /**
     * The four grids share counts, radius and centre: domainPGrid is drawn on the domain grapher,
     * phiPGrid holds phi of its points, hPGrid holds the integrated values, and funcPGrid is
     * combined from hPGrid and phiPGrid.
     */
    private PolarGrid domainPGrid;
    private PolarGrid phiPGrid;
    private PolarGrid funcPGrid;
    private PolarGrid hPGrid;
    private javax.swing.ButtonGroup domainButtonGroup;
    private javax.swing.ButtonGroup phiButtonGroup;
    private javax.swing.ButtonGroup funcButtonGroup;
    private javax.swing.ButtonGroup hAndGButtonGroup;
    private javax.swing.JPanel shearToolPanel;
    private javax.swing.JPanel domainGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D domainGrapher;
    private com.bribefen.functionfield.DoubleField domainYMaxField;
    private com.bribefen.functionfield.DoubleField domainYMinField;
    private com.bribefen.functionfield.DoubleField domainXMinField;
    private com.bribefen.functionfield.DoubleField domainXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox domainDomainChoiceBox;
    private javax.swing.JLabel domainCursorLabel;
    private com.bribefen.numberlabel.NumberLabel domainCursorLocateLabel;
    private javax.swing.JRadioButton domainCrossedAxesButton;
    private javax.swing.JRadioButton domainBoxedAxesButton;
    private javax.swing.JButton domainDefaultDomainButton;
    private javax.swing.JPanel phiGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D phiGrapher;
    private com.bribefen.functionfield.DoubleField phiYMaxField;
    private com.bribefen.functionfield.DoubleField phiYMinField;
    private com.bribefen.functionfield.DoubleField phiXMinField;
    private com.bribefen.functionfield.DoubleField phiXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox phiDomainChoiceBox;
    private javax.swing.JButton phiDefaultDomainButton;
    private javax.swing.JLabel phiCursorLabel;
    private com.bribefen.numberlabel.NumberLabel phiCursorLocateLabel;
    private javax.swing.JRadioButton phiCrossedAxesButton;
    private javax.swing.JRadioButton phiBoxedAxesButton;
    private javax.swing.JLabel phiGrapherLabel;
    private javax.swing.JPanel funcGrapherPanel;
    private com.bribefen.datagrapher2d.DataGrapher2D funcGrapher;
    private com.bribefen.functionfield.DoubleField funcYMaxField;
    private com.bribefen.functionfield.DoubleField funcYMinField;
    private com.bribefen.functionfield.DoubleField funcXMinField;
    private com.bribefen.functionfield.DoubleField funcXMaxField;
    private com.bribefen.domainchoicebox.ComplexDomainChoiceBox funcDomainChoiceBox;
    private javax.swing.JButton funcDefaultDomainButton;
    private javax.swing.JLabel funcCursorLabel;
    private com.bribefen.numberlabel.NumberLabel funcCursorLocateLabel;
    private javax.swing.JRadioButton funcCrossedAxesButton;
    private javax.swing.JRadioButton funcBoxedAxesButton;
    private javax.swing.JLabel funcGrapherLabel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JPanel functionPanel;
    private com.bribefen.functionchoicebox.ComplexFunctionChoiceBox functionChoiceBox;
    private javax.swing.JButton clearAllButton;
    private com.bribefen.functionfield.FunctionFieldWithWrapping phiField;
    private javax.swing.JLabel phiLabel;
    private javax.swing.JButton graphButton;
    private javax.swing.JLabel omegaLabel;
    private com.bribefen.functionfield.FunctionFieldWithWrapping omegaField;
    private javax.swing.JLabel errorLabel;
    private javax.swing.JRadioButton phiMinusButton;
    private javax.swing.JRadioButton phiPlusButton;
    private javax.swing.JLabel numInteriorCirclesLabel;
    private com.bribefen.functionfield.IntField numInteriorCirclesField;
    private javax.swing.JLabel numRaysLabel;
    private com.bribefen.functionfield.IntField numRaysField;
    private javax.swing.JLabel radiusMaxLabel;
    private com.bribefen.functionfield.DoubleField radiusMaxField;
    private com.bribefen.presetfunctionchoicebox.PreSetFunctionChoiceBox preSetFuncBox;
    private javax.swing.JLabel numPointsPerCircleLabel;
    private com.bribefen.functionfield.IntField numPointsPerCircleField;
    private javax.swing.JLabel numPointsPerRayLabel;
    private com.bribefen.functionfield.IntField numPointsPerRayField;
    private javax.swing.JPanel zoomErrorMessagePanel;
    private javax.swing.JLabel zoomErrorMessageLabel;
    private com.bribefen.zoompanel.ZoomPanel350x80 zoomPanel;
    private javax.swing.JPanel blankPanel;
    private javax.swing.JLabel blankPanelLabel;
    // End of variables declaration



    /**
     * Constructs the ShearTool object, gets machine epsilon and other instance
     * variable initialization.
     *
     * @see MachineEpsilon
     */
    public ShearTool(){

        // eps is read from MachineEpsilon's static getter once an instance has been made;
        // isInputInfoGood uses it as the tolerance when comparing the outer radius.
        new MachineEpsilon();
        eps = MachineEpsilon.getEpsilon();

        cursorX = 0.0;
        cursorY = 0.0;
        lastX = 0.0;
        lastY = 0.0;

        componentIsFocused = false;
        phiHasError = false;
        omegaHasError = false;

        // Both start as default Complex objects; zRange is replaced by a method result before it
        // is ever read.
        zVal = new Complex();
        zRange = new Complex();

        backgroundColor = new Color(235,235,235);

        focusField = null;

        // These defaults mirror the -1 to 1 limits that initComponents sets on each of the three
        // graphers.
        domainDomainRange = new double [4];
        domainDomainRange[0] = -1.0; domainDomainRange[1] = 1.0;
        domainDomainRange[2] = -1.0; domainDomainRange[3] = 1.0;
        phiDomainRange = new double [4];
        phiDomainRange[0] = -1.0; phiDomainRange[1] = 1.0;
        phiDomainRange[2] = -1.0; phiDomainRange[3] = 1.0;
        funcDomainRange = new double [4];
        funcDomainRange[0] = -1.0; funcDomainRange[1] = 1.0;
        funcDomainRange[2] = -1.0; funcDomainRange[3] = 1.0;

        // One solver instance serves the rays, the circles, error recovery and sketching, so every
        // user of it resets the settings it depends on.
        mySolver = new RungeKutta5();
        hMinusGRadiusFunc = new HMinusGRadiusIntegrandFunc();
        hPlusGRadiusFunc = new HPlusGRadiusIntegrandFunc();
        hMinusGThetaFunc = new HMinusGThetaIntegrandFunc();
        hPlusGThetaFunc = new HPlusGThetaIntegrandFunc();
        initialY = new double [2];

        approxX = new CubicSplinesApprox();
        approxY = new CubicSplinesApprox();

        deltaRadius = 0.0;
        deltaTheta = 0.0;

        currentGrapher = null;
        currentDomainRange = null;

        // numQuadPoints is also handed to the integrator in initStuff, and estimateYValues reads
        // exactly that many nodes and weights, so the two stay equal.
        myIntegrator = new GaussLegendreQuadrature();
        numQuadPoints = 10;
        funcVals = new double [2];
        nodes = null;
        weights = null;
        estimatedYVals = new double [2];

        // Zero until initStuff; the grid builders divide by numRayPoints - 1 and numCirclePoints -
        // 1, so initStuff runs before any Graph click can reach them.
        numRayPoints = 0;
        numCirclePoints = 0;

    } //end of public ShearTool()







    /**
     * Main method allows this class to be run as an application. It constructs
     * an object of this class and places it into a frame.
     *
     * @param args Command line arguments. In this case args are not utilized.
     */
    public static void main(String [] args){
        // Runs the applet outside a browser: init is called by hand and the applet itself becomes
        // the frame's content pane.
        JApplet theApplet = new ShearTool();

        // init builds the components on the event thread and then wires them, so the applet is
        // complete before it is placed in the frame.
        theApplet.init();

        JFrame window = new JFrame("ShearTool");

        window.setContentPane(theApplet);

        // Closing the window ends the program.
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The content pane has a null layout and so no preferred size of its own. It is given the
        // size of the 700 x 726 layout, and pack adds the menu bar and the frame's borders.
        theApplet.getContentPane().setPreferredSize(new Dimension(700,726));

        window.pack();

        window.setVisible(true);

    } //end of public static void main(String [] args)





    /**
     * init() method inherited from Applet class. Allows this class to be run in an applet or frame
     */
    public void init(){
        // The Metal look and feel is set before any component is built so all of them take it; a
        // failure is printed and construction goes on with the current look.
        try{
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        }
        catch(Exception ex)
        {ex.printStackTrace();}

        try{

            // invokeAndWait builds the components on the event dispatch thread and blocks until
            // that is done, so initStuff below finds every field it wires already created; an
            // exception is printed and init continues.
            EventQueue.invokeAndWait(new Runnable(){
                public void run(){
                    initComponents();
                }
            });
        }
        catch(Exception ex)
        {ex.printStackTrace();}

        // initStuff runs on the calling thread after the build, wiring the colour menu, choice
        // boxes and parsers, building the grids and plotting the first domain grid.
        initStuff();

    } // ends of public void init()






    /**
     * Computes the value of theta given the input cursor location. Theta
     * is with respect to the center of the domain grapher.
     *
     * @param cursorX x value of cursor location
     * @param cursorY y value of cursor location
     * @return theta corresponding to the cursor location
     */
    private double getTheta(double cursorX, double cursorY){
        double theta = 0.0, asin = 0.0, acos = 0.0;

        // Dividing by the radius puts the point on the unit circle. At the origin both ratios are
        // 0/0, giving NaN, and every branch below then returns NaN.
        double radius = Math.sqrt(cursorX * cursorX + cursorY * cursorY);

        acos = Math.acos(cursorX / radius);
        asin = Math.asin(cursorY / radius);

        // acos gives 0 to π and the sign of asin picks the half plane. The upper half keeps acos.
        // In the lower half, acos above π/2 means the third quadrant, where π - asin gives (-1,
        // -1) the angle 5π/4; otherwise 2π + asin gives (1, -1) the angle 7π/4 and (0, -1) the
        // angle 3π/2, so results lie in [0, 2π).
        if(asin >= 0.0)
            theta = acos;
        else
            if(acos > Math.PI / 2.0)
                theta = Math.PI - asin;
            else
                theta = 2 * Math.PI + asin;

        return theta;

    } //end of private double getTheta(double cursorX, double cursorY)







    /**
     * Generic grapherMouseClicked(MouseEvent evt) method used by the
     * grapher mouse clicked methods. Acts on the current grapher.
     *
     * @param evt MouseEvent
     */
    private void grapherMouseClicked(MouseEvent evt) {

        // The zoom panel zooms the grapher registered with it, which mouse entry keeps equal to
        // currentGrapher, so the replot goes to the grapher just zoomed.
        zoomPanel.zoomByClicking(evt);
        currentGrapher.plotData();

    } //end of private void grapherMouseClicked(MouseEvent evt)






    /**
     * Generic mouseWheelMoved(MouseWheelEvent evt) method tied to mouse wheel
     * listeners.
     *
     * @param evt MouseWheelEvent
     */
    private void mouseWheelMoved(MouseWheelEvent evt) {

        // Same as clicking, but wheel events from all three graphers reach here without the
        // error-flag check that clicks go through.
        zoomPanel.zoomByMouseWheel(evt);
        currentGrapher.plotData();

    } //end of private void mouseWheelMoved(MouseWheelEvent evt)






    /**
     * This method is called from init() to initialize the form.
     */
    private void initComponents() {
        // Every component is created before any is configured; the grids and the sketch trace are
        // plain data objects that the graphers and colour menu are pointed at later.
        sketchData = new PlotStuff2D();
        domainPGrid = new PolarGrid();
        phiPGrid = new PolarGrid();
        funcPGrid = new PolarGrid();
        hPGrid = new PolarGrid();
        domainButtonGroup = new javax.swing.ButtonGroup();
        phiButtonGroup = new javax.swing.ButtonGroup();
        funcButtonGroup = new javax.swing.ButtonGroup();
        hAndGButtonGroup = new javax.swing.ButtonGroup();
        shearToolPanel = new javax.swing.JPanel();
        domainGrapherPanel = new javax.swing.JPanel();
        domainGrapher = new DataGrapher2D();
        domainYMaxField = new com.bribefen.functionfield.DoubleField();
        domainYMinField = new com.bribefen.functionfield.DoubleField();
        domainXMinField = new com.bribefen.functionfield.DoubleField();
        domainXMaxField = new com.bribefen.functionfield.DoubleField();
        domainDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        domainCursorLabel = new javax.swing.JLabel();
        domainCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        domainCrossedAxesButton = new javax.swing.JRadioButton();
        domainBoxedAxesButton = new javax.swing.JRadioButton();
        domainDefaultDomainButton = new javax.swing.JButton();
        phiGrapherPanel = new javax.swing.JPanel();
        phiGrapher = new DataGrapher2D();
        phiYMaxField = new com.bribefen.functionfield.DoubleField();
        phiYMinField = new com.bribefen.functionfield.DoubleField();
        phiXMinField = new com.bribefen.functionfield.DoubleField();
        phiXMaxField = new com.bribefen.functionfield.DoubleField();
        phiDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        phiDefaultDomainButton = new javax.swing.JButton();
        phiCursorLabel = new javax.swing.JLabel();
        phiCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        phiCrossedAxesButton = new javax.swing.JRadioButton();
        phiBoxedAxesButton = new javax.swing.JRadioButton();
        phiGrapherLabel = new javax.swing.JLabel();
        funcGrapherPanel = new javax.swing.JPanel();
        funcGrapher = new DataGrapher2D();
        funcYMaxField = new com.bribefen.functionfield.DoubleField();
        funcYMinField = new com.bribefen.functionfield.DoubleField();
        funcXMinField = new com.bribefen.functionfield.DoubleField();
        funcXMaxField = new com.bribefen.functionfield.DoubleField();
        funcDomainChoiceBox = new com.bribefen.domainchoicebox.ComplexDomainChoiceBox();
        funcDefaultDomainButton = new javax.swing.JButton();
        funcCursorLabel = new javax.swing.JLabel();
        funcCursorLocateLabel = new com.bribefen.numberlabel.NumberLabel();
        funcCrossedAxesButton = new javax.swing.JRadioButton();
        funcBoxedAxesButton = new javax.swing.JRadioButton();
        funcGrapherLabel = new javax.swing.JLabel();
        infoPanel = new javax.swing.JPanel();
        functionPanel = new javax.swing.JPanel();
        functionChoiceBox = new com.bribefen.functionchoicebox.ComplexFunctionChoiceBox();
        clearAllButton = new javax.swing.JButton();
        phiField = new com.bribefen.functionfield.FunctionFieldWithWrapping();
        phiLabel = new javax.swing.JLabel();
        graphButton = new javax.swing.JButton();
        omegaLabel = new javax.swing.JLabel();
        omegaField = new com.bribefen.functionfield.FunctionFieldWithWrapping();
        errorLabel = new javax.swing.JLabel();
        phiMinusButton = new javax.swing.JRadioButton();
        phiPlusButton = new javax.swing.JRadioButton();
        numInteriorCirclesLabel = new javax.swing.JLabel();
        numInteriorCirclesField = new com.bribefen.functionfield.IntField();
        numRaysLabel = new javax.swing.JLabel();
        numRaysField = new com.bribefen.functionfield.IntField();
        radiusMaxLabel = new javax.swing.JLabel();
        radiusMaxField = new com.bribefen.functionfield.DoubleField();
        preSetFuncBox = new com.bribefen.presetfunctionchoicebox.PreSetFunctionChoiceBox();
        numPointsPerCircleLabel = new javax.swing.JLabel();
        numPointsPerCircleField = new com.bribefen.functionfield.IntField();
        numPointsPerRayLabel = new javax.swing.JLabel();
        numPointsPerRayField = new com.bribefen.functionfield.IntField();
        zoomErrorMessagePanel = new javax.swing.JPanel();
        zoomErrorMessageLabel = new javax.swing.JLabel();
        zoomPanel = new com.bribefen.zoompanel.ZoomPanel350x80();
        blankPanel = new javax.swing.JPanel();
        blankPanelLabel = new javax.swing.JLabel();

        // Blue matches color1, the sketch colour at index 1 of the colour menu.
        sketchData.setPlotColor(java.awt.Color.blue);

        // Each grid starts with 10 circles (9 interior plus the outer one), 16 rays, 150 points
        // per circle and 50 per ray at radius 1, the same values the input fields below show.
        domainPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        domainPGrid.setNumCirclePoints(150);
        domainPGrid.setNumCircles(10);
        domainPGrid.setNumRayPoints(50);
        domainPGrid.setNumRays(16);
        domainPGrid.setRadiusMax(1.0);
        domainPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        phiPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        phiPGrid.setNumCirclePoints(150);
        phiPGrid.setNumCircles(10);
        phiPGrid.setNumRayPoints(50);
        phiPGrid.setNumRays(16);
        phiPGrid.setRadiusMax(1.0);
        phiPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        funcPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        funcPGrid.setNumCirclePoints(150);
        funcPGrid.setNumCircles(10);
        funcPGrid.setNumRayPoints(50);
        funcPGrid.setNumRays(16);
        funcPGrid.setPlotColor(new java.awt.Color(204, 0, 0));
        funcPGrid.setRadiusMax(1.0);
        funcPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        hPGrid.setCircleColor(new java.awt.Color(204, 0, 0));
        hPGrid.setNumCirclePoints(150);
        hPGrid.setNumCircles(10);
        hPGrid.setNumRayPoints(50);
        hPGrid.setNumRays(16);
        hPGrid.setPlotColor(new java.awt.Color(204, 0, 0));
        hPGrid.setRadiusMax(1.0);
        hPGrid.setRayColor(new java.awt.Color(0, 102, 51));

        // Null layouts here and in every panel below, so components appear only where their
        // setBounds calls put them.
        getContentPane().setLayout(null);

        shearToolPanel.setBackground(new java.awt.Color(255, 255, 255));
        shearToolPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        shearToolPanel.setFont(new java.awt.Font("Lucida Sans", 0, 12));
        shearToolPanel.setLayout(null);

        domainGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        domainGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        domainGrapherPanel.setLayout(null);

        domainGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        domainGrapher.setXAxisTitle("Re");
        domainGrapher.setXAxisTitleColor(new java.awt.Color(204, 204, 204));
        domainGrapher.setXMax(1.0);
        domainGrapher.setXMin(-1.0);
        domainGrapher.setYAxisTitle("Im");
        domainGrapher.setYAxisTitleColor(new java.awt.Color(204, 204, 204));
        domainGrapher.setYMax(1.0);
        domainGrapher.setYMin(-1.0);
        domainGrapher.setAxesColor(new java.awt.Color(204, 204, 204));
        // One trace for the domain grid; detectSingularity raises this to 2 when it plots its two
        // curves.
        domainGrapher.setNumTraces(1);
        // These listeners only forward to the named handlers below; the domain grapher is the one
        // that also forwards mouse releases.
        domainGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                domainGrapherMouseWheelMoved(evt);
            }
        });
        domainGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                domainGrapherMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                domainGrapherMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                domainGrapherMouseExited(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                domainGrapherMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                domainGrapherMouseReleased(evt);
            }
        });
        domainGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                domainGrapherMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                domainGrapherMouseMoved(evt);
            }
        });
        domainGrapherPanel.add(domainGrapher);
        // Each grapher is 300 by 300 pixels at the same offset inside its panel, leaving room for
        // the range fields at its corners and the controls above and below.
        domainGrapher.setBounds(45, 41, 300, 300);

        // Range field texts match the -1 to 1 grapher limits; each field's focus listener records
        // it as focusField.
        domainYMaxField.setText("1");
        domainYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainYMaxFieldFocusGained(evt);
            }
        });
        domainGrapherPanel.add(domainYMaxField);
        domainYMaxField.setBounds(3, 22, 40, 18);

        domainYMinField.setText("-1");
        domainYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainYMinFieldFocusGained(evt);
            }
        });
        domainGrapherPanel.add(domainYMinField);
        domainYMinField.setBounds(3, 317, 40, 18);

        domainXMinField.setText("-1");
        domainXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainXMinFieldFocusGained(evt);
            }
        });
        domainGrapherPanel.add(domainXMinField);
        domainXMinField.setBounds(45, 341, 40, 18);

        domainXMaxField.setText("1");
        domainXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                domainXMaxFieldFocusGained(evt);
            }
        });
        domainGrapherPanel.add(domainXMaxField);
        domainXMaxField.setBounds(305, 341, 40, 18);

        // Picking an entry applies that range to the grapher, fields and range array registered
        // with the choice box, then replots.
        domainDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainDomainChoiceBoxActionPerformed(evt);
            }
        });
        domainGrapherPanel.add(domainDomainChoiceBox);
        domainDomainChoiceBox.setBounds(45, 22, 205, 18);

        domainCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        domainCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        domainCursorLabel.setText("Cursor:");
        domainGrapherPanel.add(domainCursorLabel);
        domainCursorLabel.setBounds(100, 341, 38, 18);

        // Placeholder text; initStuff hides all cursor readouts until the mouse enters a grapher.
        domainCursorLocateLabel.setText("invisible");
        domainCursorLocateLabel.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        domainGrapherPanel.add(domainCursorLocateLabel);
        domainCursorLocateLabel.setBounds(150, 341, 150, 18);

        // Crossed and boxed buttons form one group per grapher, with crossed axes selected at
        // start.
        domainCrossedAxesButton.setBackground(java.awt.Color.white);
        domainButtonGroup.add(domainCrossedAxesButton);
        domainCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        domainCrossedAxesButton.setSelected(true);
        domainCrossedAxesButton.setText("Crossed");
        domainCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        domainCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        domainCrossedAxesButton.setOpaque(false);
        domainCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainCrossedAxesButtonActionPerformed(evt);
            }
        });
        domainGrapherPanel.add(domainCrossedAxesButton);
        domainCrossedAxesButton.setBounds(210, 3, 56, 18);

        domainBoxedAxesButton.setBackground(java.awt.Color.white);
        domainButtonGroup.add(domainBoxedAxesButton);
        domainBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        domainBoxedAxesButton.setText("Boxed axes");
        domainBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        domainBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        domainBoxedAxesButton.setOpaque(false);
        domainBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainBoxedAxesButtonActionPerformed(evt);
            }
        });
        domainGrapherPanel.add(domainBoxedAxesButton);
        domainBoxedAxesButton.setBounds(273, 3, 82, 18);

        domainDefaultDomainButton.setFont(new java.awt.Font("Dialog", 1, 10));
        domainDefaultDomainButton.setText("Default Domain");
        domainDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        // Default-domain buttons listen for mouse clicks rather than action events.
        domainDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                domainDefaultDomainButtonMouseClicked(evt);
            }
        });
        domainGrapherPanel.add(domainDefaultDomainButton);
        domainDefaultDomainButton.setBounds(253, 22, 91, 18);

        // Panel positions: info top left, domain top right, phi bottom left, f bottom right, each
        // 350 by 363 pixels.
        shearToolPanel.add(domainGrapherPanel);
        domainGrapherPanel.setBounds(350, 0, 350, 363);

        phiGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        phiGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        phiGrapherPanel.setLayout(null);

        phiGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        phiGrapher.setXAxisTitle("Re");
        phiGrapher.setXAxisTitleColor(new java.awt.Color(204, 204, 204));
        phiGrapher.setXMax(1.0);
        phiGrapher.setXMin(-1.0);
        phiGrapher.setYAxisTitle("Im");
        phiGrapher.setYAxisTitleColor(new java.awt.Color(204, 204, 204));
        phiGrapher.setYMax(1.0);
        phiGrapher.setYMin(-1.0);
        phiGrapher.setAxesColor(new java.awt.Color(204, 204, 204));
        phiGrapher.setName("h\u00B1g graph");
        phiGrapher.setNumTraces(1);
        phiGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                phiGrapherMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                phiGrapherMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                phiGrapherMouseExited(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                phiGrapherMousePressed(evt);
            }
        });
        phiGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                phiGrapherMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                phiGrapherMouseMoved(evt);
            }
        });
        phiGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                phiGrapherMouseWheelMoved(evt);
            }
        });
        phiGrapherPanel.add(phiGrapher);
        phiGrapher.setBounds(45, 41, 300, 300);

        phiYMaxField.setText("1");
        phiYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiYMaxFieldFocusGained(evt);
            }
        });
        phiGrapherPanel.add(phiYMaxField);
        phiYMaxField.setBounds(3, 22, 40, 18);

        phiYMinField.setText("-1");
        phiYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiYMinFieldFocusGained(evt);
            }
        });
        phiGrapherPanel.add(phiYMinField);
        phiYMinField.setBounds(3, 317, 40, 18);

        phiXMinField.setText("-1");
        phiXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiXMinFieldFocusGained(evt);
            }
        });
        phiGrapherPanel.add(phiXMinField);
        phiXMinField.setBounds(45, 341, 40, 18);

        phiXMaxField.setText("1");
        phiXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiXMaxFieldFocusGained(evt);
            }
        });
        phiGrapherPanel.add(phiXMaxField);
        phiXMaxField.setBounds(305, 341, 40, 18);

        phiDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiDomainChoiceBoxActionPerformed(evt);
            }
        });
        phiGrapherPanel.add(phiDomainChoiceBox);
        phiDomainChoiceBox.setBounds(45, 22, 205, 18);

        phiDefaultDomainButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiDefaultDomainButton.setLabel("Default Domain");
        phiDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        phiDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                phiDefaultDomainButtonMouseClicked(evt);
            }
        });
        phiGrapherPanel.add(phiDefaultDomainButton);
        phiDefaultDomainButton.setBounds(253, 22, 91, 18);

        phiCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        phiCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiCursorLabel.setText("Cursor:");
        phiGrapherPanel.add(phiCursorLabel);
        phiCursorLabel.setBounds(100, 341, 38, 18);

        phiCursorLocateLabel.setText("invisible");
        phiCursorLocateLabel.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        phiGrapherPanel.add(phiCursorLocateLabel);
        phiCursorLocateLabel.setBounds(150, 341, 150, 18);

        phiCrossedAxesButton.setBackground(java.awt.Color.white);
        phiButtonGroup.add(phiCrossedAxesButton);
        phiCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        phiCrossedAxesButton.setSelected(true);
        phiCrossedAxesButton.setText("Crossed");
        phiCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        phiCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiCrossedAxesButton.setOpaque(false);
        phiCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiCrossedAxesButtonActionPerformed(evt);
            }
        });
        phiGrapherPanel.add(phiCrossedAxesButton);
        phiCrossedAxesButton.setBounds(210, 3, 56, 18);

        phiBoxedAxesButton.setBackground(java.awt.Color.white);
        phiButtonGroup.add(phiBoxedAxesButton);
        phiBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        phiBoxedAxesButton.setText("Boxed axes");
        phiBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        phiBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiBoxedAxesButton.setOpaque(false);
        phiBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phiBoxedAxesButtonActionPerformed(evt);
            }
        });
        phiGrapherPanel.add(phiBoxedAxesButton);
        phiBoxedAxesButton.setBounds(273, 3, 82, 18);

        phiGrapherLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        phiGrapherLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Side label of the phi grapher; the h-g / h+g buttons rewrite it together with phiLabel.
        phiGrapherLabel.setText("h-g");
        phiGrapherPanel.add(phiGrapherLabel);
        phiGrapherLabel.setBounds(0, 175, 45, 20);

        shearToolPanel.add(phiGrapherPanel);
        phiGrapherPanel.setBounds(1, 363, 350, 363);

        funcGrapherPanel.setBackground(new java.awt.Color(204, 204, 204));
        funcGrapherPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcGrapherPanel.setLayout(null);

        funcGrapher.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        funcGrapher.setXAxisTitle("Re");
        funcGrapher.setXAxisTitleColor(new java.awt.Color(204, 204, 204));
        funcGrapher.setXMax(1.0);
        funcGrapher.setXMin(-1.0);
        funcGrapher.setYAxisTitle("Im");
        funcGrapher.setYAxisTitleColor(new java.awt.Color(204, 204, 204));
        funcGrapher.setYMax(1.0);
        funcGrapher.setYMin(-1.0);
        funcGrapher.setAxesColor(new java.awt.Color(204, 204, 204));
        funcGrapher.setName("f(z) graph");
        funcGrapher.setNumTraces(1);
        funcGrapher.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                funcGrapherMouseWheelMoved(evt);
            }
        });
        funcGrapher.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                funcGrapherMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                funcGrapherMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                funcGrapherMouseExited(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                funcGrapherMousePressed(evt);
            }
        });
        funcGrapher.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                funcGrapherMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                funcGrapherMouseMoved(evt);
            }
        });
        funcGrapherPanel.add(funcGrapher);
        funcGrapher.setBounds(45, 41, 300, 300);

        funcYMaxField.setText("1");
        funcYMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcYMaxFieldFocusGained(evt);
            }
        });
        funcGrapherPanel.add(funcYMaxField);
        funcYMaxField.setBounds(3, 22, 40, 18);

        funcYMinField.setText("-1");
        funcYMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcYMinFieldFocusGained(evt);
            }
        });
        funcGrapherPanel.add(funcYMinField);
        funcYMinField.setBounds(3, 317, 40, 18);

        funcXMinField.setText("-1");
        funcXMinField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcXMinFieldFocusGained(evt);
            }
        });
        funcGrapherPanel.add(funcXMinField);
        funcXMinField.setBounds(45, 341, 40, 18);

        funcXMaxField.setText("1");
        funcXMaxField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                funcXMaxFieldFocusGained(evt);
            }
        });
        funcGrapherPanel.add(funcXMaxField);
        funcXMaxField.setBounds(305, 341, 40, 18);

        funcDomainChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcDomainChoiceBoxActionPerformed(evt);
            }
        });
        funcGrapherPanel.add(funcDomainChoiceBox);
        funcDomainChoiceBox.setBounds(45, 22, 205, 18);

        funcDefaultDomainButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        funcDefaultDomainButton.setLabel("Default Domain");
        funcDefaultDomainButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        funcDefaultDomainButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                funcDefaultDomainButtonMouseClicked(evt);
            }
        });
        funcGrapherPanel.add(funcDefaultDomainButton);
        funcDefaultDomainButton.setBounds(253, 22, 91, 18);

        funcCursorLabel.setBackground(new java.awt.Color(255, 255, 255));
        funcCursorLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        funcCursorLabel.setText("Cursor:");
        funcGrapherPanel.add(funcCursorLabel);
        funcCursorLabel.setBounds(100, 341, 38, 18);

        funcCursorLocateLabel.setText("invisible");
        funcCursorLocateLabel.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        funcGrapherPanel.add(funcCursorLocateLabel);
        funcCursorLocateLabel.setBounds(150, 341, 150, 18);

        funcCrossedAxesButton.setBackground(java.awt.Color.white);
        funcButtonGroup.add(funcCrossedAxesButton);
        funcCrossedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        funcCrossedAxesButton.setSelected(true);
        funcCrossedAxesButton.setText("Crossed");
        funcCrossedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        funcCrossedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        funcCrossedAxesButton.setOpaque(false);
        funcCrossedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcCrossedAxesButtonActionPerformed(evt);
            }
        });
        funcGrapherPanel.add(funcCrossedAxesButton);
        funcCrossedAxesButton.setBounds(210, 3, 56, 18);

        funcBoxedAxesButton.setBackground(java.awt.Color.white);
        funcButtonGroup.add(funcBoxedAxesButton);
        funcBoxedAxesButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        funcBoxedAxesButton.setText("Boxed axes");
        funcBoxedAxesButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        funcBoxedAxesButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        funcBoxedAxesButton.setOpaque(false);
        funcBoxedAxesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                funcBoxedAxesButtonActionPerformed(evt);
            }
        });
        funcGrapherPanel.add(funcBoxedAxesButton);
        funcBoxedAxesButton.setBounds(273, 3, 82, 18);

        funcGrapherLabel.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        funcGrapherLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        funcGrapherLabel.setText("f(z)");
        funcGrapherPanel.add(funcGrapherLabel);
        funcGrapherLabel.setBounds(0, 175, 45, 20);

        shearToolPanel.add(funcGrapherPanel);
        funcGrapherPanel.setBounds(350, 363, 350, 363);

        infoPanel.setBackground(new java.awt.Color(204, 204, 204));
        infoPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        infoPanel.setLayout(null);

        functionPanel.setBackground(java.awt.Color.white);
        functionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        functionPanel.setOpaque(false);
        functionPanel.setLayout(null);

        functionChoiceBox.setBackground(new java.awt.Color(238, 238, 238));
        functionChoiceBox.setFont(new java.awt.Font("LucidaSans", 1, 10));
        functionChoiceBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                functionChoiceBoxActionPerformed(evt);
            }
        });
        functionPanel.add(functionChoiceBox);
        functionChoiceBox.setBounds(41, 3, 306, 18);

        clearAllButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        clearAllButton.setText("Clear");
        clearAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        clearAllButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                clearAllButtonMouseClicked(evt);
            }
        });
        functionPanel.add(clearAllButton);
        clearAllButton.setBounds(130, 145, 80, 18);

        // Default phi and ω expressions; initStuff switches both fields' parsers to complex mode
        // with z as the variable.
        phiField.setColumns(20);
        phiField.setRows(5);
        phiField.setText("z+z^3/3");
        phiField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                phiFieldFocusGained(evt);
            }
        });
        functionPanel.add(phiField);
        phiField.setBounds(41, 41, 306, 45);

        phiLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        phiLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        phiLabel.setText("h-g= ");
        functionPanel.add(phiLabel);
        phiLabel.setBounds(2, 41, 39, 20);

        graphButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
        graphButton.setText("Graph");
        graphButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        graphButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                graphButtonMouseClicked(evt);
            }
        });
        functionPanel.add(graphButton);
        graphButton.setBounds(41, 145, 80, 18);

        omegaLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        omegaLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        functionPanel.add(omegaLabel);
        omegaLabel.setBounds(2, 90, 39, 20);

        omegaField.setColumns(20);
        omegaField.setRows(5);
        omegaField.setText("z^2");
        omegaField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                omegaFieldFocusGained(evt);
            }
        });
        functionPanel.add(omegaField);
        omegaField.setBounds(41, 90, 306, 45);

        errorLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        errorLabel.setForeground(new java.awt.Color(204, 0, 0));
        // Placeholder text; initStuff hides this label, and grid or integration errors show it
        // again with a message.
        errorLabel.setText("Error label");
        functionPanel.add(errorLabel);
        errorLabel.setBounds(43, 225, 210, 18);

        // The h-g and h+g buttons share one group, so one is selected at a time; h-g starts
        // selected. The selection decides which integrand pair is solved and which formula
        // combines h and phi into f.
        hAndGButtonGroup.add(phiMinusButton);
        phiMinusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        phiMinusButton.setSelected(true);
        phiMinusButton.setText("h-g");
        phiMinusButton.setBorder(null);
        phiMinusButton.setFocusPainted(false);
        phiMinusButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        phiMinusButton.setOpaque(false);
        phiMinusButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                phiMinusButtonItemStateChanged(evt);
            }
        });
        functionPanel.add(phiMinusButton);
        phiMinusButton.setBounds(41, 165, 65, 18);

        hAndGButtonGroup.add(phiPlusButton);
        phiPlusButton.setFont(new java.awt.Font("Lucida Sans", 0, 10));
        phiPlusButton.setText("h+g");
        phiPlusButton.setBorder(null);
        phiPlusButton.setFocusPainted(false);
        phiPlusButton.setMargin(new java.awt.Insets(2, 0, 2, 0));
        phiPlusButton.setOpaque(false);
        phiPlusButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                phiPlusButtonItemStateChanged(evt);
            }
        });
        functionPanel.add(phiPlusButton);
        phiPlusButton.setBounds(41, 185, 65, 18);

        numInteriorCirclesLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numInteriorCirclesLabel.setText("Interior circles:");
        functionPanel.add(numInteriorCirclesLabel);
        numInteriorCirclesLabel.setBounds(232, 145, 75, 18);

        // Interior circles, rays, outer radius and the two point counts below start at the values
        // already set on the grids.
        numInteriorCirclesField.setText("9");
        numInteriorCirclesField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numInteriorCirclesField);
        numInteriorCirclesField.setBounds(307, 145, 40, 18);

        numRaysLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numRaysLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numRaysLabel.setText("Rays:");
        functionPanel.add(numRaysLabel);
        numRaysLabel.setBounds(277, 165, 30, 18);

        numRaysField.setText("16");
        numRaysField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numRaysField);
        numRaysField.setBounds(307, 165, 40, 18);

        radiusMaxLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        radiusMaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        radiusMaxLabel.setText("Outer radius:");
        functionPanel.add(radiusMaxLabel);
        radiusMaxLabel.setBounds(41, 205, 65, 18);

        radiusMaxField.setText("1.0");
        radiusMaxField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(radiusMaxField);
        radiusMaxField.setBounds(106, 205, 40, 18);

        // Placeholder entries; initStuff replaces this model with nine entries, whose order the
        // preset handler's cases follow.
        preSetFuncBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Pre-set functions", "h-g=z-z^2/2,   w=z ", "Item 2", "Item 3", "Item 4" }));
        preSetFuncBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                preSetFuncBoxItemStateChanged(evt);
            }
        });
        functionPanel.add(preSetFuncBox);
        preSetFuncBox.setBounds(80, 22, 267, 18);

        numPointsPerCircleLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numPointsPerCircleLabel.setText("# points per circle:");
        functionPanel.add(numPointsPerCircleLabel);
        numPointsPerCircleLabel.setBounds(217, 185, 90, 18);

        numPointsPerCircleField.setText("150");
        numPointsPerCircleField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numPointsPerCircleField);
        numPointsPerCircleField.setBounds(307, 185, 40, 18);

        numPointsPerRayLabel.setFont(new java.awt.Font("LucidaSans", 0, 10));
        numPointsPerRayLabel.setText("# points per ray:");
        functionPanel.add(numPointsPerRayLabel);
        numPointsPerRayLabel.setBounds(227, 205, 80, 18);

        numPointsPerRayField.setText("50");
        numPointsPerRayField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        functionPanel.add(numPointsPerRayField);
        numPointsPerRayField.setBounds(307, 205, 40, 18);

        infoPanel.add(functionPanel);
        // Inside the info panel, the function panel takes the top 245 pixels, the singularity
        // label panel the next 38 and the zoom panel the last 80.
        functionPanel.setBounds(0, 0, 350, 245);

        zoomErrorMessagePanel.setBackground(new java.awt.Color(204, 204, 204));
        zoomErrorMessagePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomErrorMessagePanel.setOpaque(false);
        zoomErrorMessagePanel.setLayout(null);

        zoomErrorMessageLabel.setFont(new java.awt.Font("LucidaSans", 1, 12));
        zoomErrorMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Message shown in the zoom area; initStuff hides it.
        zoomErrorMessageLabel.setText("Zoom capabilities not available when sketching");
        zoomErrorMessageLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        zoomErrorMessagePanel.add(zoomErrorMessageLabel);
        zoomErrorMessageLabel.setBounds(1, 28, 348, 20);

        zoomPanel.setOpaque(false);
        // Slider moves and focus changes inside the zoom panel reach this tool through this
        // listener.
        zoomPanel.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });
        zoomErrorMessagePanel.add(zoomPanel);
        zoomPanel.setBounds(0, 0, 350, 80);

        infoPanel.add(zoomErrorMessagePanel);
        zoomErrorMessagePanel.setBounds(0, 283, 350, 80);

        blankPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        blankPanel.setOpaque(false);
        blankPanel.setLayout(null);

        blankPanelLabel.setFont(new java.awt.Font("Dialog", 0, 10));
        // Placeholder text cleared in initStuff; detectSingularity writes its list of points here.
        blankPanelLabel.setText("jLabel1");
        blankPanel.add(blankPanelLabel);
        blankPanelLabel.setBounds(10, 10, 320, 13);

        infoPanel.add(blankPanel);
        blankPanel.setBounds(0, 245, 350, 38);

        shearToolPanel.add(infoPanel);
        infoPanel.setBounds(1, 0, 350, 363);

        getContentPane().add(shearToolPanel);
        shearToolPanel.setBounds(0, 0, 700, 726);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Every property event whose name is not zoomSliderHasMoved takes the else branch, so
     * focusField follows the zoom panel's own record of its focused field after each such event.
     */
    private void zoomPanelPropertyChange(PropertyChangeEvent evt) {
    /** If propertyName is zoomSliderHasMoved, then need to plot data.
     * Otherwise a new text box has been selected so need to store a reference
     * to it.
     */

        if(evt.getPropertyName().equals("zoomSliderHasMoved"))
            currentGrapher.plotData();
        else
            focusField = zoomPanel.getFocusField();

    }//GEN-LAST:event_zoomPanelPropertyChange

    /**
     * putDomainRangeVals applies the choice box's selected range to the grapher, fields and range
     * array registered with it in initStuff; the replot then shows the new limits.
     */
    private void domainDefaultDomainButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_domainDefaultDomainButtonMouseClicked

        domainDomainChoiceBox.putDomainRangeVals();
        domainGrapher.plotData();

    }//GEN-LAST:event_domainDefaultDomainButtonMouseClicked

    /**
     * Clicks zoom only while neither error flag is set.
     */
    private void domainGrapherMouseClicked(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseClicked

        if(!phiHasError && !omegaHasError)
            grapherMouseClicked(evt);

    }//GEN-LAST:event_domainGrapherMouseClicked

    private void domainGrapherMouseWheelMoved(MouseWheelEvent evt) {//GEN-FIRST:event_domainGrapherMouseWheelMoved

        mouseWheelMoved(evt);

    }//GEN-LAST:event_domainGrapherMouseWheelMoved

    private void funcGrapherMouseWheelMoved(MouseWheelEvent evt) {//GEN-FIRST:event_funcGrapherMouseWheelMoved

        mouseWheelMoved(evt);

    }//GEN-LAST:event_funcGrapherMouseWheelMoved

    private void phiGrapherMouseWheelMoved(MouseWheelEvent evt) {//GEN-FIRST:event_phiGrapherMouseWheelMoved

        mouseWheelMoved(evt);

    }//GEN-LAST:event_phiGrapherMouseWheelMoved

    /**
     * The cast matches the component this listener was added to, so focusField becomes the ω field
     * itself.
     */
    private void omegaFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_omegaFieldFocusGained

        focusField = (FunctionFieldWithWrapping) evt.getSource();

    }//GEN-LAST:event_omegaFieldFocusGained

    /**
     * Both axes buttons of a group read only the crossed button, so whichever one fires, the style
     * follows the current selection and the grapher is replotted.
     */
    private void funcBoxedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_funcBoxedAxesButtonActionPerformed

        if(funcCrossedAxesButton.isSelected())
            funcGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            funcGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        funcGrapher.plotData();

    }//GEN-LAST:event_funcBoxedAxesButtonActionPerformed

    private void funcCrossedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_funcCrossedAxesButtonActionPerformed

        if(funcCrossedAxesButton.isSelected())
            funcGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            funcGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        funcGrapher.plotData();

    }//GEN-LAST:event_funcCrossedAxesButtonActionPerformed

    private void funcDefaultDomainButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_funcDefaultDomainButtonMouseClicked

        funcDomainChoiceBox.putDomainRangeVals();
        funcGrapher.plotData();

    }//GEN-LAST:event_funcDefaultDomainButtonMouseClicked

    private void funcDomainChoiceBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_funcDomainChoiceBoxActionPerformed

        funcDomainChoiceBox.putDomainRangeVals();
        funcGrapher.plotData();

    }//GEN-LAST:event_funcDomainChoiceBoxActionPerformed

    /**
     * Each range field records itself as focusField, so the function chooser writes into whichever
     * field was last entered.
     */
    private void funcXMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_funcXMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_funcXMaxFieldFocusGained

    private void funcXMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_funcXMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_funcXMinFieldFocusGained

    private void funcYMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_funcYMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_funcYMinFieldFocusGained

    private void funcYMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_funcYMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_funcYMaxFieldFocusGained

    /**
     * Leaving the grapher hides its cursor readout; currentGrapher is left pointing at it, so the
     * zoom slider still acts on it.
     */
    private void funcGrapherMouseExited(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseExited

        componentIsFocused = false;
        funcCursorLocateLabel.setVisible(false);

    }//GEN-LAST:event_funcGrapherMouseExited

    /**
     * Entering makes this the grapher that zoom clicks, the wheel and the slider act on: the zoom
     * panel registration, currentGrapher and currentDomainRange are switched together. The readout
     * is placed at the entry point before it is shown.
     */
    private void funcGrapherMouseEntered(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseEntered

        componentIsFocused = funcGrapher.requestFocusInWindow();
        funcCursorLocateLabel.setCursorLocation(funcGrapher.getXVal(evt.getX()),
                                                funcGrapher.getYVal(evt.getY()));
        funcCursorLocateLabel.setVisible(true);

        zoomPanel.register(funcGrapher);
        currentGrapher = funcGrapher;
        currentDomainRange = funcDomainRange;

    }//GEN-LAST:event_funcGrapherMouseEntered

    /**
     * Unlike the other two graphers, a click here first clears error labels and field colours.
     */
    private void funcGrapherMouseClicked(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseClicked

        clearLabels();

        if(!phiHasError && !omegaHasError)
            grapherMouseClicked(evt);

    }//GEN-LAST:event_funcGrapherMouseClicked

    private void funcGrapherMouseMoved(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseMoved

        funcCursorLocateLabel.setCursorLocation(funcGrapher.getXVal(evt.getX()),
                                                funcGrapher.getYVal(evt.getY()));

    }//GEN-LAST:event_funcGrapherMouseMoved

    private void phiFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_phiFieldFocusGained

        focusField = (FunctionFieldWithWrapping) evt.getSource();

    }//GEN-LAST:event_phiFieldFocusGained

    private void phiDefaultDomainButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_phiDefaultDomainButtonMouseClicked

        phiDomainChoiceBox.putDomainRangeVals();
        phiGrapher.plotData();

    }//GEN-LAST:event_phiDefaultDomainButtonMouseClicked

    private void phiGrapherMouseClicked(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseClicked

        if(!phiHasError && !omegaHasError)
            grapherMouseClicked(evt);

    }//GEN-LAST:event_phiGrapherMouseClicked

    private void domainBoxedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_domainBoxedAxesButtonActionPerformed

        if(domainCrossedAxesButton.isSelected())
            domainGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            domainGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        domainGrapher.plotData();

    }//GEN-LAST:event_domainBoxedAxesButtonActionPerformed

    private void domainCrossedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_domainCrossedAxesButtonActionPerformed

        if(domainCrossedAxesButton.isSelected())
            domainGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            domainGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        domainGrapher.plotData();

    }//GEN-LAST:event_domainCrossedAxesButtonActionPerformed

    private void phiBoxedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_phiBoxedAxesButtonActionPerformed

        if(phiCrossedAxesButton.isSelected())
            phiGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            phiGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        phiGrapher.plotData();

    }//GEN-LAST:event_phiBoxedAxesButtonActionPerformed

    private void phiCrossedAxesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_phiCrossedAxesButtonActionPerformed

        if(phiCrossedAxesButton.isSelected())
            phiGrapher.setAxesStyle(AxesStyle2DConstants.CROSSED_AXES);
        else
            phiGrapher.setAxesStyle(AxesStyle2DConstants.BOXED_AXES);

        phiGrapher.plotData();

    }//GEN-LAST:event_phiCrossedAxesButtonActionPerformed

    private void phiDomainChoiceBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_phiDomainChoiceBoxActionPerformed

        phiDomainChoiceBox.putDomainRangeVals();
        phiGrapher.plotData();

    }//GEN-LAST:event_phiDomainChoiceBoxActionPerformed

    private void domainDomainChoiceBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_domainDomainChoiceBoxActionPerformed

        domainDomainChoiceBox.putDomainRangeVals();
        domainGrapher.plotData();

    }//GEN-LAST:event_domainDomainChoiceBoxActionPerformed

    private void domainGrapherMouseReleased(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseReleased

    }//GEN-LAST:event_domainGrapherMouseReleased

    /**
     * Returns the tool to its starting grid: both image graphers are emptied, counts, radius and
     * expressions are reset, and the four grids are rebuilt before the domain is redrawn.
     */
    private void clearAllButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_clearAllButtonMouseClicked

        clearLabels();

        // Phi and func are cleared by setting their trace counts to zero. The domain is replotted
        // with its grid once the grids are rebuilt below.
        phiGrapher.setNumTraces(0);
        phiGrapher.plotData();
        funcGrapher.setNumTraces(0);
        funcGrapher.plotData();

        // Each default goes into the field, the value in force and the temp value together, so the
        // next isInputInfoGood sees no change. The points-per-circle and points-per-ray fields are
        // left as they are.
        numInteriorCirclesField.setText("9");
        numInteriorCircles = 9;
        tempNumInteriorCircles = 9;

        numRaysField.setText("16");
        numRays = 16;
        tempNumRays = 16;

        radiusMaxField.setText("" + defaultRadiusMax);
        radiusMax = defaultRadiusMax;
        tempRadiusMax = defaultRadiusMax;

        phiField.setText("");
        omegaField.setText("");

        hasPGridInputChanged = false;

        // All four grids get the same counts, span, radius and centre, which createFuncData relies
        // on when it combines them index by index.
        domainPGrid.setNumCircles(numInteriorCircles + 1);
        domainPGrid.setNumRays(numRays);
        domainPGrid.setThetaMin(thetaMin);
        domainPGrid.setThetaMax(thetaMax);
        domainPGrid.setRadiusMax(radiusMax);
        domainPGrid.setCenterX(centerX);
        domainPGrid.setCenterY(centerY);
        phiPGrid.setNumCircles(numInteriorCircles + 1);
        phiPGrid.setNumRays(numRays);
        phiPGrid.setThetaMin(thetaMin);
        phiPGrid.setThetaMax(thetaMax);
        phiPGrid.setRadiusMax(radiusMax);
        phiPGrid.setCenterX(centerX);
        phiPGrid.setCenterY(centerY);
        funcPGrid.setNumCircles(numInteriorCircles + 1);
        funcPGrid.setNumRays(numRays);
        funcPGrid.setThetaMin(thetaMin);
        funcPGrid.setThetaMax(thetaMax);
        funcPGrid.setRadiusMax(radiusMax);
        funcPGrid.setCenterX(centerX);
        funcPGrid.setCenterY(centerY);
        hPGrid.setNumCircles(numInteriorCircles + 1);
        hPGrid.setNumRays(numRays);
        hPGrid.setThetaMin(thetaMin);
        hPGrid.setThetaMax(thetaMax);
        hPGrid.setRadiusMax(radiusMax);
        hPGrid.setCenterX(centerX);
        hPGrid.setCenterY(centerY);

        errorLabel.setVisible(false);

        // All four grids are rebuilt here, since the next Graph skips the rebuild.
        domainPGrid.createData();
        phiPGrid.createData();
        funcPGrid.createData();
        hPGrid.createData();
        addColor0ObjectsToMenuBar();
        addColor2ObjectsToMenuBar();
        // Only the domain is redrawn, with its grid; the phi and f graphers stay empty until the
        // next successful Graph.
        domainGrapher.plotData(domainPGrid);

    }//GEN-LAST:event_clearAllButtonMouseClicked

    /**
     * Main compute path; any failed check leaves stuffHasBeenGraphed false, so later drags sketch
     * only on the domain grapher.
     */
    private void graphButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_graphButtonMouseClicked

        clearLabels();

        // Cleared first so that image sketching stays off unless this click gets through every
        // check and finishes createData.
        stuffHasBeenGraphed = false;

        // Range fields are checked before grid inputs; valid values are applied even when another
        // field fails, and nothing is computed unless both checks pass.
        if(isXYInputsGood()){
            if(isInputInfoGood()){
                // Grids are rebuilt only after a count or radius change, and each rebuild is
                // registered with the colour menu again.
                if(hasPGridInputChanged){
                    domainPGrid.createData();
                    phiPGrid.createData();
                    funcPGrid.createData();
                    hPGrid.createData();
                    addColor0ObjectsToMenuBar();
                    addColor2ObjectsToMenuBar();
                    hasPGridInputChanged = false;
                } //end of if(hasPGridInput...

                // Replots the domain with its current traces and any new limits applied by
                // isXYInputsGood.
                domainGrapher.plotData();

                // A parser error in either field stops here, after the domain has already been
                // redrawn, and leaves the graphed flag false.
                if(!phiField.hasError() && !omegaField.hasError()){
                    // The phi parser's derivative is set up before the integrands receive the
                    // parser and before createData solves with them.
                    phiField.getParser().computeDeriv();

                    // All four integrands hold the same two parser objects, so whichever pair the
                    // h-g / h+g choice selects works from the current expressions.
                    hMinusGRadiusFunc.setPhiParser(phiField.getParser());
                    hPlusGRadiusFunc.setPhiParser(phiField.getParser());
                    hMinusGRadiusFunc.setOmegaParser(omegaField.getParser());
                    hPlusGRadiusFunc.setOmegaParser(omegaField.getParser());

                    hMinusGThetaFunc.setPhiParser(phiField.getParser());
                    hPlusGThetaFunc.setPhiParser(phiField.getParser());
                    hMinusGThetaFunc.setOmegaParser(omegaField.getParser());
                    hPlusGThetaFunc.setOmegaParser(omegaField.getParser());

                    // Fills phiPGrid first and then hPGrid and funcPGrid.
                    createData();

                    // Trace counts go back to 1 because Clear sets them to 0.
                    phiGrapher.setNumTraces(1);
                    funcGrapher.setNumTraces(1);
                    phiGrapher.plotData(phiPGrid);
                    funcGrapher.plotData(funcPGrid);

                    // From here on, presses and drags on the domain also sketch the phi and f
                    // images.
                    stuffHasBeenGraphed = true;
                }  //end of if(!phiField...)
            }  //end if(isInputInfoGood())
        }    // end of if(isXYInputsGood())

    }//GEN-LAST:event_graphButtonMouseClicked

    private void phiXMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_phiXMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_phiXMaxFieldFocusGained

    private void phiXMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_phiXMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_phiXMinFieldFocusGained

    private void phiYMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_phiYMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_phiYMinFieldFocusGained

    private void phiYMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_phiYMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_phiYMaxFieldFocusGained

    private void domainXMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_domainXMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_domainXMaxFieldFocusGained

    private void domainXMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_domainXMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_domainXMinFieldFocusGained

    private void domainYMinFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_domainYMinFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_domainYMinFieldFocusGained

    private void domainYMaxFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_domainYMaxFieldFocusGained

        focusField = (DoubleField) evt.getSource();

    }//GEN-LAST:event_domainYMaxFieldFocusGained

    private void functionChoiceBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_functionChoiceBoxActionPerformed

        // The chosen function's text goes into whichever field last took focus, as tracked by
        // focusField.
        functionChoiceBox.setFunctionString(focusField);

    }//GEN-LAST:event_functionChoiceBoxActionPerformed

    private void phiGrapherMouseExited(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseExited

        componentIsFocused = false;
        phiCursorLocateLabel.setVisible(false);

    }//GEN-LAST:event_phiGrapherMouseExited

    private void phiGrapherMouseEntered(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseEntered

        componentIsFocused = phiGrapher.requestFocusInWindow();
        phiCursorLocateLabel.setCursorLocation(phiGrapher.getXVal(evt.getX()),
                                               phiGrapher.getYVal(evt.getY()));
        phiCursorLocateLabel.setVisible(true);

        zoomPanel.register(phiGrapher);
        currentGrapher = phiGrapher;
        currentDomainRange = phiDomainRange;

    }//GEN-LAST:event_phiGrapherMouseEntered

    private void phiGrapherMouseMoved(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseMoved

        phiCursorLocateLabel.setCursorLocation(phiGrapher.getXVal(evt.getX()),
                                               phiGrapher.getYVal(evt.getY()));

    }//GEN-LAST:event_phiGrapherMouseMoved

    private void domainGrapherMouseDragged(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseDragged

        // Sketching is skipped entirely, even on the domain, while either error flag is set.
        if(!phiHasError && !omegaHasError){

            cursorX = domainGrapher.getXVal(evt.getX());
            cursorY = domainGrapher.getYVal(evt.getY());

            domainCursorLocateLabel.setCursorLocation(cursorX, cursorY);

            // The domain point is added to the sketch on every drag event.
            domainGrapher.sketchData(cursorX, cursorY);

            //Once graphed, sketch the image under phi and the integrated function.
            if(stuffHasBeenGraphed){
                // The point is mapped twice: the phi parser gives the phi image directly, and
                // createFuncSketchData runs a fresh ray integration from the centre to the cursor,
                // so each drag event costs one full ODE solve of numRayPoints points.
                zVal.setRe(cursorX);
                zVal.setIm(cursorY);

                zRange = phiFunc(zVal);
                phiGrapher.sketchData(zRange.re(), zRange.im());

                // createFuncSketchData relies on the radius integrand that the mouse press put on
                // the solver.
                zRange = createFuncSketchData(zVal);
                funcGrapher.sketchData(zRange.re(), zRange.im());

            } //end of if(stuffHasBeenGraphed)
        } //end of if(!phiHasError...)

    }//GEN-LAST:event_domainGrapherMouseDragged

    private void domainGrapherMousePressed(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMousePressed

        // A new stroke starts by clearing error labels and field colours.
        clearLabels();

        // The pressed location, and below it the phi and f images of that location, are stored
        // with setLastX and setLastY on the matching graphers before the drag starts sketching.
        cursorX = domainGrapher.getXVal(evt.getX());
        cursorY = domainGrapher.getYVal(evt.getY());

        domainGrapher.setLastX(cursorX);
        domainGrapher.setLastY(cursorY);

        lastX = centerX;
        lastY = centerY;

        // Images are seeded only after a successful Graph and while no error flag is set.
        if(stuffHasBeenGraphed && !phiHasError && !omegaHasError){
            zVal.setRe(cursorX);
            zVal.setIm(cursorY);

            zRange = phiFunc(zVal);
            phiGrapher.setLastX(zRange.re());
            phiGrapher.setLastY(zRange.im());

            // After createData the solver is left holding a theta integrand from the circles, so
            // the radius integrand for the current h-g / h+g choice is set here before
            // createFuncSketchData integrates along a ray; drags reuse it.
            if(phiMinusButton.isSelected())
                mySolver.setFunc(hMinusGRadiusFunc);
            else
                mySolver.setFunc(hPlusGRadiusFunc);

            zRange = createFuncSketchData(zVal);
            funcGrapher.setLastX(zRange.re());
            funcGrapher.setLastY(zRange.im());

        } //end of if(stuff has been graphed...)

    }//GEN-LAST:event_domainGrapherMousePressed

    /**
     * Moves only update the cursor readout; nothing is sketched without a button held.
     */
    private void domainGrapherMouseMoved(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseMoved

        cursorX = domainGrapher.getXVal(evt.getX());
        cursorY = domainGrapher.getYVal(evt.getY());
        domainCursorLocateLabel.setCursorLocation(cursorX, cursorY);

    }//GEN-LAST:event_domainGrapherMouseMoved

    private void domainGrapherMouseExited(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseExited

        componentIsFocused = false;
        domainCursorLocateLabel.setVisible(false);

    }//GEN-LAST:event_domainGrapherMouseExited

    private void domainGrapherMouseEntered(MouseEvent evt) {//GEN-FIRST:event_domainGrapherMouseEntered

        zoomPanel.register(domainGrapher);
        currentGrapher = domainGrapher;
        currentDomainRange = domainDomainRange;

        componentIsFocused = domainGrapher.requestFocusInWindow();

        domainCursorLocateLabel.setCursorLocation(domainGrapher.getXVal(evt.getX()),
                                                  domainGrapher.getYVal(evt.getY()));
        domainCursorLocateLabel.setVisible(true);

    }//GEN-LAST:event_domainGrapherMouseEntered

    private void phiMinusButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_phiMinusButtonItemStateChanged

        // Item events fire on both select and deselect. Choosing h+g also lands here, through the
        // deselect of h-g, so this one handler recomputes the data for either choice. The labels
        // change only on select.
        if(stuffHasBeenGraphed){
            // createData reads the buttons again, so it rebuilds with the formula of the newly
            // selected choice before the two image graphers are replotted.
            createData();
            phiGrapher.plotData();
            funcGrapher.plotData();
        }
        if(phiMinusButton.isSelected()){
            phiLabel.setText("h-g=");
            phiGrapherLabel.setText("h-g");
        }

    }//GEN-LAST:event_phiMinusButtonItemStateChanged

    /**
     * Presses and drags on the f and phi graphers go to the grapher's own mouse handling, and each
     * drag replots that grapher.
     */
    private void funcGrapherMousePressed(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMousePressed

        funcGrapher.mousePressed(evt);

    }//GEN-LAST:event_funcGrapherMousePressed

    private void funcGrapherMouseDragged(MouseEvent evt) {//GEN-FIRST:event_funcGrapherMouseDragged

        funcGrapher.mouseDragged(evt);
        funcGrapher.plotData();

    }//GEN-LAST:event_funcGrapherMouseDragged

    private void phiGrapherMouseDragged(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMouseDragged

        phiGrapher.mouseDragged(evt);
        phiGrapher.plotData();

    }//GEN-LAST:event_phiGrapherMouseDragged

    private void phiGrapherMousePressed(MouseEvent evt) {//GEN-FIRST:event_phiGrapherMousePressed

        phiGrapher.mousePressed(evt);

    }//GEN-LAST:event_phiGrapherMousePressed

    private void phiPlusButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_phiPlusButtonItemStateChanged

        if(phiPlusButton.isSelected()){
            phiLabel.setText("h+g=");
            phiGrapherLabel.setText("h+g");
        }

    }//GEN-LAST:event_phiPlusButtonItemStateChanged

    /**
     * Item events arrive for both the entry left and the entry chosen; both read the current
     * index, so the chosen preset's values are written each time. Index 0 is the heading and
     * changes nothing, and cases 1 to 8 follow the list built in initStuff. Fields are only
     * filled; nothing is graphed until Graph is clicked.
     */
    private void preSetFuncBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_preSetFuncBoxItemStateChanged
        switch (preSetFuncBox.getSelectedIndex())
        {
            case 0:
                break;
            case 1: // h-g = z-z^2/2  omega = z
                phiField.setText("z-z^2/2");
                omegaField.setText("z");
                // Changing the selection fires the h-g / h+g item listeners, so with data already
                // graphed the h-g handler recomputes the grids.
                phiMinusButton.setSelected(true);
                radiusMaxField.setDoubleText(1.0);
                break;
            case 2: // h-g=z  omega=-z
                phiField.setText("z");
                omegaField.setText("-z");
                phiMinusButton.setSelected(true);
                radiusMaxField.setDoubleText(1.0);
                break;
            case 3: // h-g = z-z^3/3   omega=z^2
                phiField.setText("z-z^3/3");
                omegaField.setText("z^2");
                phiMinusButton.setSelected(true);
                radiusMaxField.setDoubleText(1.0);
                break;
            case 4: // h-g=z/(1-z)^2    omega(z) = z
                phiField.setText("z/(1-z)^2");
                omegaField.setText("z");
                phiMinusButton.setSelected(true);
                // Radius 0.999 keeps the outer circle inside z = 1, where 1 - z in the denominator
                // vanishes.
                radiusMaxField.setDoubleText(0.999);
                break;
            case 5: // h-g=z/(1-z)   omega = z
                phiField.setText("z/(1-z)");
                omegaField.setText("z");
                phiMinusButton.setSelected(true);
                radiusMaxField.setDoubleText(0.999);
                break;
            case 6: // h+g=z/(1-z)   omega = -z
                phiField.setText("z/(1-z)");
                omegaField.setText("-z");
                phiPlusButton.setSelected(true);
                radiusMaxField.setDoubleText(0.999);
                break;
            case 7: // h-g=1/2*log((1+z)/(1-z)),  omega = -z^2
                phiField.setText("1/2*log((1+z)/(1-z))");
                omegaField.setText("-z^2");
                phiMinusButton.setSelected(true);
                // log((1+z)/(1-z)) is singular at z = 1 and z = -1, so the grid stops at radius
                // 0.9.
                radiusMaxField.setDoubleText(0.9);
                break;
            case 8: // h-g = 1/2*log((1+z+z^2)/(1-2z+z^2)),  omega=-z
                phiField.setText("1/2*log((1+z+z^2)/(1-2z+z^2))");
                omegaField.setText("-z");
                phiMinusButton.setSelected(true);
                // The denominator 1 - 2z + z^2 equals (1 - z)^2, zero at z = 1, so the outer
                // radius is 0.99.
                radiusMaxField.setDoubleText(0.99);
                break;
        }
    }//GEN-LAST:event_preSetFuncBoxItemStateChanged


    /**
     * Checks to see if any of the domain range fields of the three graphers
     * contain invalid data. Valid values are copied into the domain ranges and
     * graphers. Returns false if any field has an error, otherwise true.
     *
     * @return boolean indicating if domain range is acceptable.
     */
    private boolean isXYInputsGood(){
        // All twelve fields are checked even after a failure, so each valid value still reaches
        // its range array and grapher; any single error makes the result false.
        boolean noProblems = true;

        if(domainXMinField.hasError())
            noProblems = false;
        else{
            // Index 0 is xMin, 1 xMax, 2 yMin, 3 yMax, the layout shared with the choice boxes and
            // the graphers.
            domainDomainRange[0] = domainXMinField.getDoubleVal();
            domainGrapher.setXMin(domainDomainRange[0]);
        }

        if(domainXMaxField.hasError())
            noProblems = false;
        else{
            domainDomainRange[1] = domainXMaxField.getDoubleVal();
            domainGrapher.setXMax(domainDomainRange[1]);
        }

        if(domainYMinField.hasError())
            noProblems = false;
        else{
            domainDomainRange[2] = domainYMinField.getDoubleVal();
            domainGrapher.setYMin(domainDomainRange[2]);
        }

        if(domainYMaxField.hasError())
            noProblems = false;
        else{
            domainDomainRange[3] = domainYMaxField.getDoubleVal();
            domainGrapher.setYMax(domainDomainRange[3]);
        }

        if(phiXMinField.hasError())
            noProblems = false;
        else{
            phiDomainRange[0] = phiXMinField.getDoubleVal();
            phiGrapher.setXMin(phiDomainRange[0]);
        }

        if(phiXMaxField.hasError())
            noProblems = false;
        else{
            phiDomainRange[1] = phiXMaxField.getDoubleVal();
            phiGrapher.setXMax(phiDomainRange[1]);
        }

        if(phiYMinField.hasError())
            noProblems = false;
        else{
            phiDomainRange[2] = phiYMinField.getDoubleVal();
            phiGrapher.setYMin(phiDomainRange[2]);
        }

        if(phiYMaxField.hasError())
            noProblems = false;
        else{
            phiDomainRange[3] = phiYMaxField.getDoubleVal();
            phiGrapher.setYMax(phiDomainRange[3]);
        }

        if(funcXMinField.hasError())
            noProblems = false;
        else{
            funcDomainRange[0] = funcXMinField.getDoubleVal();
            funcGrapher.setXMin(funcDomainRange[0]);
        }

        if(funcXMaxField.hasError())
            noProblems = false;
        else{
            funcDomainRange[1] = funcXMaxField.getDoubleVal();
            funcGrapher.setXMax(funcDomainRange[1]);
        }

        if(funcYMinField.hasError())
            noProblems = false;
        else{
            funcDomainRange[2] = funcYMinField.getDoubleVal();
            funcGrapher.setYMin(funcDomainRange[2]);
        }

        if(funcYMaxField.hasError())
            noProblems = false;
        else{
            funcDomainRange[3] = funcYMaxField.getDoubleVal();
            funcGrapher.setYMax(funcDomainRange[3]);
        }

        return noProblems;

    } //ends of private boolean isXYInputsGood()







    /**
     * All the data for the function grid is created in this method.
     */
    private void createFuncDataWithCircleOffset(){
        // Builds hPGrid in this order: first ray, remaining rays, interior circles, outer circle.
        // Circles start from splines fitted to the first successful ray, so the ray stage has to
        // finish first.
        double circleDeltaTheta = 0.0;
        // circleOffsetDueToError counts how many circle steps the circles' starting angle is moved
        // forward when the first ray fails at its outer end; it stays 0 otherwise.
        int errorStepNum = 0, circleOffsetDueToError = 0;

        // With the defaults, 16 rays lie π/8 apart; 9 interior circles at radius 1 sit at 0.1,
        // 0.2, up to 0.9, plus the outer one at 1.0; and 150 circle points are 2π/149 apart, so
        // index 149 lands back on angle 2π.
        deltaTheta = (thetaMax - thetaMin) / numRays;
        deltaRadius = radiusMax / (numInteriorCircles + 1);
        circleDeltaTheta = (thetaMax - thetaMin) / (numCirclePoints - 1);

        //solve ODE(specified by user) to map rays
        if(phiMinusButton.isSelected())
            mySolver.setFunc(hMinusGRadiusFunc);
        else
            mySolver.setFunc(hPlusGRadiusFunc);

        // Rays are integrated in radius from 0 to radiusMax in numRayPoints points, e.g. 50 points
        // with step 1/49 at radius 1, starting from (centerX, centerY). The ray loop below reuses
        // these settings and this start point.
        mySolver.setNumPoints(numRayPoints);
        mySolver.setH(radiusMax / (numRayPoints - 1));
        mySolver.setFinalT(radiusMax);
        initialY[0] = centerX;          //set initial point to z at domain center
        initialY[1] = centerY;
        mySolver.setInitialT(0.0);
        mySolver.setInitialY(initialY);

        // Both integrands of a pair get the angle; the solver uses whichever one was set just
        // above.
        hMinusGRadiusFunc.setTheta(thetaMin);
        hPlusGRadiusFunc.setTheta(thetaMin);
        mySolver.solveODEWithErrorChecking();  //solve the ODE

        // The ray is stored even when the solve failed, and the repairs below work on this stored
        // data.
        hPGrid.getRays(0).setDataX(mySolver.getYVals(0));
        hPGrid.getRays(0).setDataY(mySolver.getYVals(1));

        //Deal with errors
        if(mySolver.hasError()){
            errorStepNum = mySolver.getErrorStepNum();
            if(errorStepNum < numRayPoints - 1){
                errorLabel.setText("Problem with function(s). Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            }//end of if(errorStepNum...)
            else{
                if(phiMinusButton.isSelected()){
                    dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                        hPGrid.getRays(0).getDataX(), hPGrid.getRays(0).getDataY(),
                        hMinusGRadiusFunc);
                } //end of if(phiMinusButton...)
                else{

                    dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                        hPGrid.getRays(0).getDataX(), hPGrid.getRays(0).getDataY(),
                        hPlusGRadiusFunc);
                } //end of else(apparently phiPlusButton is selected)

                //Shift next boundary point if an error occurred
                while(mySolver.hasError() && circleOffsetDueToError < numCirclePoints - 1){
                    // Each pass re-solves the starting ray one circle step further round, at
                    // thetaMin + k·circleDeltaTheta, until a solve succeeds or every circle point
                    // has been tried; the last run feeds the splines below, and k becomes the
                    // circles' starting offset.
                    circleOffsetDueToError++;
                    hMinusGRadiusFunc.setTheta(thetaMin + circleOffsetDueToError * circleDeltaTheta);
                    hPlusGRadiusFunc.setTheta(thetaMin + circleOffsetDueToError * circleDeltaTheta);
                    mySolver.solveODEWithErrorChecking();
                } //end of while(mySolver.hasError())

                // Still failing after all shifts: the boundary message is shown, and the splines
                // are fitted to the last failed run.
                if(mySolver.hasError()){
                    errorLabel.setText("Significant problems on boundary");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                } //end of if(mySolver.hasError()) errorLabel
            }  //end of else(error NOT occurred early in first ray)
        } //end of    if(mySolver.hasError()...)

        // Splines are fitted to the solver's current output as functions of radius: the starting
        // ray, or the shifted ray if the start was moved.
        approxX.setDataX(mySolver.getTVals());
        approxX.setDataY(mySolver.getYVals(0));
        approxX.setNumPoints(numRayPoints);
        approxX.findCoeffs();
        approxX.evalFunc(radiusMax);

        approxY.setDataX(mySolver.getTVals());
        approxY.setDataY(mySolver.getYVals(1));
        approxY.setNumPoints(numRayPoints);
        approxY.findCoeffs();

        //Solve rest of rays
        for(int i = 1; i <= numRays - 1; i++){
            // The other rays reuse the radius settings and start point already given to the
            // solver, changing only the angle thetaMin + i·deltaTheta; as for the first ray, an
            // error at the last point is patched and an earlier one reported.
            hMinusGRadiusFunc.setTheta(thetaMin + i * deltaTheta);
            hPlusGRadiusFunc.setTheta(thetaMin + i * deltaTheta);
            mySolver.solveODEWithErrorChecking();

            hPGrid.getRays(i).setDataX(mySolver.getYVals(0));
            hPGrid.getRays(i).setDataY(mySolver.getYVals(1));

            //Deal with errors
            if(mySolver.hasError()){
                errorStepNum = mySolver.getErrorStepNum();
                if(errorStepNum < numRayPoints - 1){
                    errorLabel.setText("Problem with function. Probably not 1-1.");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                } //end of if(errorStepNum...)
                else
                    if(phiMinusButton.isSelected()){
                        dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                            hPGrid.getRays(i).getDataX(), hPGrid.getRays(i).getDataY(),
                            hMinusGRadiusFunc);
                    } //end of if(phiMinusButton...)
                    else
                        dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                            hPGrid.getRays(i).getDataX(), hPGrid.getRays(i).getDataY(),
                            hPlusGRadiusFunc);
            } //end of if(mySolver.hasError()...)
        }  //end for(int i=1...)


        //Solve circles
        if(phiMinusButton.isSelected())
            mySolver.setFunc(hMinusGThetaFunc);
        else
            mySolver.setFunc(hPlusGThetaFunc);

        // Circles are integrated over angle from the possibly shifted start thetaMin +
        // offset·circleDeltaTheta up to thetaMax, so only numCirclePoints - offset points are
        // computed forward; with offset 3 and 150 points, 147 points starting at angle 3·2π/149.
        mySolver.setNumPoints(numCirclePoints - circleOffsetDueToError);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin + circleOffsetDueToError * circleDeltaTheta);
        mySolver.setFinalT(thetaMax);

        for(int i = 1; i <= numInteriorCircles; i++){
            // Circle i has radius i·deltaRadius and starts from the spline value there, the point
            // of the starting ray at that radius.
            hMinusGThetaFunc.setR(i * deltaRadius);
            hPlusGThetaFunc.setR(i * deltaRadius);
            initialY[0] = approxX.evalFunc(i * deltaRadius);
            initialY[1] = approxY.evalFunc(i * deltaRadius);
            mySolver.solveODEWithErrorChecking(initialY);

            // Errors on interior circles are only reported; no quadrature repair is tried, and the
            // circle keeps whatever data it held before.
            if(mySolver.hasError()){
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            } //end of if(mySolver...)
            else{
                // With no offset, the whole solver output becomes the circle.
                if(circleOffsetDueToError == 0){
                    hPGrid.getCircles(i-1).setDataX(mySolver.getYVals(0));
                    hPGrid.getCircles(i-1).setDataY(mySolver.getYVals(1));
                } else{
                    // Forward results fill indices offset to numCirclePoints - 1; solver index j -
                    // offset corresponds to circle index j.
                    for(int j = circleOffsetDueToError; j <= numCirclePoints - 1; j++){
                        hPGrid.getCircles(i-1).setDataX(j, mySolver.getYVals(0)[j-circleOffsetDueToError]);
                        hPGrid.getCircles(i-1).setDataY(j, mySolver.getYVals(1)[j-circleOffsetDueToError]);
                    } //end of for(int j=circle...)
                    //Solve for remaining points on circle
                    initialY[0] = hPGrid.getCircles(i - 1).getDataX(circleOffsetDueToError);
                    initialY[1] = hPGrid.getCircles(i - 1).getDataY(circleOffsetDueToError);
                    // The missing start of the circle is solved backwards: offset + 1 points with
                    // step -circleDeltaTheta from the unchanged initial angle down to thetaMin.
                    // Solver index j + 1 lies at thetaMin + (offset - j - 1)·circleDeltaTheta, so
                    // with offset 3, j = 0 fills index 2 and j = 2 fills index 0.
                    mySolver.setNumPoints(circleOffsetDueToError + 1);
                    mySolver.setH(-circleDeltaTheta);
                    mySolver.setFinalT(thetaMin);
                    mySolver.solveODEWithErrorChecking(initialY);

                    if(mySolver.hasError()){
                        errorLabel.setText("Problem with function. Probably not 1-1.");
                        errorLabel.setVisible(true);
                        omegaField.setBackground(omegaField.getErrorColor());
                        phiField.setBackground(phiField.getErrorColor());
                    } //end of if(mySolver...)
                    else
                        for(int j = 0; j <= circleOffsetDueToError-1; j++){
                            hPGrid.getCircles(i-1).setDataX(circleOffsetDueToError-j-1, mySolver.getYVals(0)[j+1]);
                            hPGrid.getCircles(i-1).setDataY(circleOffsetDueToError-j-1, mySolver.getYVals(1)[j+1]);
                        } //end of for(int j...)

                    //Reset domains
                    mySolver.setNumPoints(numCirclePoints - circleOffsetDueToError);
                    mySolver.setH(circleDeltaTheta);
                    mySolver.setFinalT(thetaMax);
                } //end of else(circleOffsetDueToError...
            } //end of else(error did NOT occur)
        } //end of for(int i = 1...)


        //Solve outer most circle
        hMinusGThetaFunc.setR(radiusMax);
        hPlusGThetaFunc.setR(radiusMax);
        // The forward settings are set explicitly again before the outer circle at radiusMax,
        // which starts from the splines evaluated at radiusMax.
        mySolver.setNumPoints(numCirclePoints - circleOffsetDueToError);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin + circleOffsetDueToError * circleDeltaTheta);
        mySolver.setFinalT(thetaMax);
        initialY[0] = approxX.evalFunc(radiusMax);
        initialY[1] = approxY.evalFunc(radiusMax);
        mySolver.solveODEWithErrorChecking(initialY);

        // Unlike interior circles, an outer-circle error is repaired: dealWithErrors estimates the
        // failed point and resumes from it, with angles measured from thetaMin.
        if(circleOffsetDueToError == 0){
            hPGrid.getCircles(numInteriorCircles).setDataX(mySolver.getYVals(0));
            hPGrid.getCircles(numInteriorCircles).setDataY(mySolver.getYVals(1));

            if(mySolver.hasError()){
                errorStepNum = mySolver.getErrorStepNum();
                if(phiMinusButton.isSelected()){
                    dealWithErrors(errorStepNum, numCirclePoints, circleDeltaTheta, thetaMin,
                        hPGrid.getCircles(numInteriorCircles).getDataX(),
                        hPGrid.getCircles(numInteriorCircles).getDataY(),
                        hMinusGThetaFunc);
                }
                else{
                    dealWithErrors(errorStepNum, numCirclePoints, circleDeltaTheta, thetaMin,
                        hPGrid.getCircles(numInteriorCircles).getDataX(),
                        hPGrid.getCircles(numInteriorCircles).getDataY(),
                        hPlusGThetaFunc);
                }
            }
        } //end of if(circleOffsetDueToError == 0)
        else{
            // Forward results go to indices offset and above, as for the interior circles.
            for(int j = circleOffsetDueToError; j <= numCirclePoints-1; j++){
                hPGrid.getCircles(numInteriorCircles).setDataX(j, mySolver.getYVals(0)[j-circleOffsetDueToError]);
                hPGrid.getCircles(numInteriorCircles).setDataY(j, mySolver.getYVals(1)[j-circleOffsetDueToError]);
            }

            // The solver's error step counts from the shifted start, so the full-circle index
            // passed on is offset + errorStepNum; with offset 3 and an error at step 10, point 13
            // is repaired.
            if(mySolver.hasError()){
                errorStepNum = mySolver.getErrorStepNum();
                if(errorStepNum <= numCirclePoints - 1){
                    if(phiMinusButton.isSelected()){
                        dealWithErrors(circleOffsetDueToError + errorStepNum, numCirclePoints,
                            circleDeltaTheta, thetaMin,
                            hPGrid.getCircles(numInteriorCircles).getDataX(),
                            hPGrid.getCircles(numInteriorCircles).getDataY(),
                            hMinusGThetaFunc);
                    }
                    else{
                        dealWithErrors(circleOffsetDueToError + errorStepNum, numCirclePoints,
                            circleDeltaTheta, thetaMin,
                            hPGrid.getCircles(numInteriorCircles).getDataX(),
                            hPGrid.getCircles(numInteriorCircles).getDataY(),
                            hPlusGThetaFunc);
                    } //end of else(phiMinusButton.isSelected)
                }
            }

            //Fill in the skipped start of the outer circle by quadrature, stepping backwards
            for(int j = circleOffsetDueToError - 1; j >= 0; j--){
                // Each earlier point j comes from point j + 1 by one quadrature step from angle
                // thetaMin + (j+1)·circleDeltaTheta back to thetaMin + j·circleDeltaTheta, so each
                // estimate builds on the previous one from index offset down to 0; no ODE solve is
                // used for these points.
                estimatedYVals[0] = hPGrid.getCircles(numInteriorCircles).getDataX(j+1);
                estimatedYVals[1] = hPGrid.getCircles(numInteriorCircles).getDataY(j+1);

                if(phiMinusButton.isSelected()){
                    estimateYValues(thetaMin +(j+1)*circleDeltaTheta, thetaMin+j*circleDeltaTheta,
                        hMinusGThetaFunc);
                }
                else{
                    estimateYValues(thetaMin +(j+1)*circleDeltaTheta, thetaMin+j*circleDeltaTheta,
                        hPlusGThetaFunc);
                }

                hPGrid.getCircles(numInteriorCircles).setDataX(j,estimatedYVals[0]);
                hPGrid.getCircles(numInteriorCircles).setDataY(j,estimatedYVals[1]);
            }
        }
    } //end of private void createFuncDataWithCircleOffset()







  /**
   * All data for the function grid is created in this method.
   */
    private void createFuncDataWithOutCircleOffset(){
        double circleDeltaTheta = 0.0;
        int errorStepNum = 0;
        double [] approxTVals = null;


        // Same spacings as the offset version; the differences lie in how a failure on the first
        // ray is handled and in where the circles start.
        deltaTheta = (thetaMax - thetaMin) / numRays;
        approxTVals = new double [numRayPoints];
        deltaRadius = radiusMax / (numInteriorCircles + 1);
        circleDeltaTheta = (thetaMax - thetaMin) / (numCirclePoints - 1);

        //solve ODE(specified by user) to map rays
        if(phiMinusButton.isSelected())
            mySolver.setFunc(hMinusGRadiusFunc);
        else
            mySolver.setFunc(hPlusGRadiusFunc);

        mySolver.setNumPoints(numRayPoints);
        mySolver.setH(radiusMax / (numRayPoints - 1));
        mySolver.setFinalT(radiusMax);
        initialY[0] = centerX;          //set initial point to z at domain center
        initialY[1] = centerY;
        mySolver.setInitialT(0.0);
        mySolver.setInitialY(initialY);

        hMinusGRadiusFunc.setTheta(thetaMin);
        hPlusGRadiusFunc.setTheta(thetaMin);
        mySolver.solveODEWithErrorChecking();  //solve the ODE

        // The first ray's data and t values are kept; the splines below are fitted to the stored
        // ray, including any point dealWithErrors fills, rather than to the solver's arrays.
        hPGrid.getRays(0).setDataX(mySolver.getYVals(0));
        hPGrid.getRays(0).setDataY(mySolver.getYVals(1));
        approxTVals = mySolver.getTVals();

        //Deal with errors
        if(mySolver.hasError()){
            errorStepNum = mySolver.getErrorStepNum();
            // An early error is reported; a failure only at the last point is patched, with no
            // retry at other angles.
            if(errorStepNum < numRayPoints - 1){
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            } //end of if(errorStepNum...)
            else{
                if(phiMinusButton.isSelected()){
                    dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                        hPGrid.getRays(0).getDataX(), hPGrid.getRays(0).getDataY(),
                        hMinusGRadiusFunc);
                }
                else{
                    dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                        hPGrid.getRays(0).getDataX(), hPGrid.getRays(0).getDataY(),
                        hPlusGRadiusFunc);
                }
                // The last spline abscissa is set to radiusMax to go with the patched last point.
                approxTVals[numRayPoints - 1] = radiusMax;
            } //end of else(error occurred at end of first ray)
        } //end of if(mySolver...)

        approxX.setDataX(approxTVals);
        approxX.setDataY(hPGrid.getRays(0).getDataX());
        approxX.setNumPoints(numRayPoints);
        approxX.findCoeffs();

        approxY.setDataX(approxTVals);
        approxY.setDataY(hPGrid.getRays(0).getDataY());
        approxY.setNumPoints(numRayPoints);
        approxY.findCoeffs();

        //Solve rest of rays
        for(int i = 1; i <= numRays - 1; i++){
            // Remaining rays follow the same pattern as in the offset version.
            hMinusGRadiusFunc.setTheta(thetaMin + i * deltaTheta);
            hPlusGRadiusFunc.setTheta(thetaMin + i * deltaTheta);
            mySolver.solveODEWithErrorChecking();

            hPGrid.getRays(i).setDataX(mySolver.getYVals(0));
            hPGrid.getRays(i).setDataY(mySolver.getYVals(1));

            //Deal with errors
            if(mySolver.hasError()){
                errorStepNum = mySolver.getErrorStepNum();
                if(errorStepNum < numRayPoints - 1){
                    errorLabel.setText("Problem with function. Probably not 1-1.");
                    errorLabel.setVisible(true);
                    omegaField.setBackground(omegaField.getErrorColor());
                    phiField.setBackground(phiField.getErrorColor());
                } //end of if(errorStepNum...)
                else
                    if(phiMinusButton.isSelected()){
                        dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                            hPGrid.getRays(i).getDataX(), hPGrid.getRays(i).getDataY(),
                            hMinusGRadiusFunc);
                    } //end of if(phiMinusButton...)
                    else
                        dealWithErrors(errorStepNum, numRayPoints, radiusMax / (numRayPoints - 1), 0.0,
                            hPGrid.getRays(i).getDataX(), hPGrid.getRays(i).getDataY(), hPlusGRadiusFunc);

            } //end of if(mySolver.hasError()...)
        }  //end for

        //Solve circles
        if(phiMinusButton.isSelected())
            mySolver.setFunc(hMinusGThetaFunc);
        else
            mySolver.setFunc(hPlusGThetaFunc);

        // Circles start at thetaMin with the full point count; there is no offset and no backward
        // solve.
        mySolver.setNumPoints(numCirclePoints);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin);
        mySolver.setFinalT(thetaMax);

        for(int i = 1; i <= numInteriorCircles; i++){
            hMinusGThetaFunc.setR(i * deltaRadius);
            hPlusGThetaFunc.setR(i * deltaRadius);
            initialY[0] = approxX.evalFunc(i*deltaRadius);
            initialY[1] = approxY.evalFunc(i*deltaRadius);
            mySolver.solveODEWithErrorChecking(initialY);

            // Interior circle errors are only reported, and the circle keeps its earlier data.
            if(mySolver.hasError()){
                errorLabel.setText("Problem with function. Probably not 1-1.");
                errorLabel.setVisible(true);
                omegaField.setBackground(omegaField.getErrorColor());
                phiField.setBackground(phiField.getErrorColor());
            } //end of if(mySolver...)
            else{
                hPGrid.getCircles(i-1).setDataX(mySolver.getYVals(0));
                hPGrid.getCircles(i-1).setDataY(mySolver.getYVals(1));
            } //end of else(error did NOT occur)
        } //end of for(int i = 1...)


        //Solve outer most circle
        hMinusGThetaFunc.setR(radiusMax);
        hPlusGThetaFunc.setR(radiusMax);
        // The outer circle's data is stored before the error check, and a failed step is repaired
        // from its index onward.
        mySolver.setNumPoints(numCirclePoints);
        mySolver.setH(circleDeltaTheta);
        mySolver.setInitialT(thetaMin);
        mySolver.setFinalT(thetaMax);
        initialY[0] = approxX.evalFunc(radiusMax);
        initialY[1] = approxY.evalFunc(radiusMax);
        mySolver.solveODEWithErrorChecking(initialY);
        hPGrid.getCircles(numInteriorCircles).setDataX(mySolver.getYVals(0));
        hPGrid.getCircles(numInteriorCircles).setDataY(mySolver.getYVals(1));

        if(mySolver.hasError()){
            errorStepNum = mySolver.getErrorStepNum();
            if(phiMinusButton.isSelected()){
                dealWithErrors(errorStepNum, numCirclePoints, circleDeltaTheta, thetaMin,
                    hPGrid.getCircles(numInteriorCircles).getDataX(),
                    hPGrid.getCircles(numInteriorCircles).getDataY(),
                    hMinusGThetaFunc);
            } //end of if(phiMinus...)
            else{
                dealWithErrors(errorStepNum, numCirclePoints, circleDeltaTheta, thetaMin,
                     hPGrid.getCircles(numInteriorCircles).getDataX(),
                     hPGrid.getCircles(numInteriorCircles).getDataY(),
                     hPlusGThetaFunc);
            } //end of else(phiPlusButton is selected)
            } //end of if(mySolver...)
    } //end of private void createFuncDataWithOutCircleOffset()






    // Samples the derivative of phi around the unit circle, lists the points
    // where it is infinite or NaN, and plots its real and imaginary parts.
    private void detectSingularity()
    {
        // 101 evenly spaced angles over a full turn, 2π/101 apart, plus one extra sample before
        // (angle -2π/101) and one after (angle 2π).
        int numSingularityCirclePoints = 101;
        double localDeltaTheta = 2*Math.PI/numSingularityCirclePoints;
        double theta = 0;
        Complex zIn = new Complex();
        Complex zOut = new Complex();
        double reDerivEstimate = 0.0;
        double imDerivEstimate = 0.0;
        int numStartBefore = 1;
        int numEndAfter = 1;
        // numPointsUsed = 101 + 1 + 1 = 103, and index k holds angle (k - 1)·2π/101.
        int numPointsUsed = numSingularityCirclePoints + numStartBefore + numEndAfter;
        double[] singularityDataX = new double[numPointsUsed];
        double[] singularityDataRe = new double[numPointsUsed];
        double[] singularityDataIm = new double[numPointsUsed];
        // Two traces against angle, sharing one angle array: red for the real part and green for
        // the imaginary part of phi's derivative on the unit circle.
        PlotStuff2D singularityRePlot = new PlotStuff2D();
        singularityRePlot.setPlotColor(Color.RED);
        singularityRePlot.setNumPoints(numPointsUsed);
        singularityRePlot.setPlotStyle(0);
        singularityRePlot.setDataX(singularityDataX);
        singularityRePlot.setDataY(singularityDataRe);
        PlotStuff2D singularityImPlot = new PlotStuff2D();
        singularityImPlot.setPlotColor(Color.GREEN);
        singularityImPlot.setNumPoints(numPointsUsed);
        singularityImPlot.setPlotStyle(0);
        singularityImPlot.setDataX(singularityDataX);
        singularityImPlot.setDataY(singularityDataIm);
        PlotStuff2D[] allData = new PlotStuff2D[2];
        allData[0] = singularityRePlot;
        allData[1] = singularityImPlot;
        // At least one integer digit and one to four decimals, so -0.70710678 prints as -0.7071
        // and 0.5 as 0.5.
        DecimalFormat outNumber = new DecimalFormat();
        outNumber.setMinimumIntegerDigits(1);
        outNumber.setMinimumFractionDigits(1);
        outNumber.setMaximumFractionDigits(4);
        ArrayList singularityArray = new ArrayList();
        // First sample at angle -2π/101, stored at index 0.
        theta = -numStartBefore*localDeltaTheta;
        zIn.set(Math.cos(theta),Math.sin(theta));
        zOut = phiField.getParser().evalDeriv(zIn);
        singularityDataX[0] = theta;
        singularityDataRe[0] = zOut.re();
        singularityDataIm[0] = zOut.im();
        if (isSingularity(zOut))
        {
            singularityArray.add(zIn);
        }
        for (int i=-numStartBefore+1;i<=(numSingularityCirclePoints-1+(numEndAfter-1));i++)
        {
            // The loop runs i = 0 to 100 and stores at index i + 1, covering angles 0 to
            // 100·2π/101.
            theta = i*localDeltaTheta;
            zIn.set(Math.cos(theta),Math.sin(theta));
            zOut = phiField.getParser().evalDeriv(zIn);
            singularityDataX[i+numStartBefore] = theta;
            singularityDataRe[i+numStartBefore] = zOut.re();
            singularityDataIm[i+numStartBefore] = zOut.im();
            reDerivEstimate = (singularityDataRe[i+numStartBefore]-singularityDataRe[i+numStartBefore-1])/localDeltaTheta;
            imDerivEstimate = (singularityDataIm[i+numStartBefore]-singularityDataIm[i+numStartBefore-1])/localDeltaTheta;
            // Each sample whose derivative has an infinite or NaN part adds zIn to the list.
            if (isSingularity(zOut))
            {
                singularityArray.add(zIn);
            }
        }
        // Last sample at 101·2π/101 = 2π, stored at index 102.
        theta = (numSingularityCirclePoints-1+numEndAfter)*localDeltaTheta;
        zIn.set(Math.cos(theta),Math.sin(theta));
        zOut = phiField.getParser().evalDeriv(zIn);
        singularityDataX[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = theta;
        singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = zOut.re();
        singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter] = zOut.im();
        reDerivEstimate = (singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter]-singularityDataRe[numStartBefore+numSingularityCirclePoints-1+numEndAfter-1])/localDeltaTheta;
        imDerivEstimate = (singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter]-singularityDataIm[numStartBefore+numSingularityCirclePoints-1+numEndAfter-1])/localDeltaTheta;
        if (isSingularity(zOut))
        {
            singularityArray.add(zIn);
        }
        int numSingularities = singularityArray.size();
        StringBuffer singularityBuffer = new StringBuffer();
        double re = 0.0;
        double im = 0.0;
        for (int i=0;i<=numSingularities-1;i++)
        {
            // Each listed point is written as (re , im) with the format above, entries separated
            // by spaces, into the label under the function panel.
            re = ((Complex)singularityArray.get(i)).re();
            im = ((Complex)singularityArray.get(i)).im();
            singularityBuffer.append("("+outNumber.format(re)+" , "+outNumber.format(im)+")   ");
        }
        blankPanelLabel.setText(singularityBuffer.toString());
        // The domain grapher switches to two traces and plots these curves in place of its grid.
        domainGrapher.setNumTraces(2);
        domainGrapher.plotData(allData);
    }

    /**
     * True when either part of z is infinite or NaN; finite values, however large, count as
     * regular.
     */
    private boolean isSingularity(Complex z)
    {
        boolean singular = false;
        if ((Double.isInfinite(z.re())) || (Double.isNaN(z.re())) || (Double.isInfinite(z.im())) || (Double.isNaN(z.im())))
        {
            singular = true;
        }
        return singular;
    }








    /**
     * Data for the function grid is created in this method.
     */
    private void createFuncData(){
        // The h grid is built first; the f grid is then combined from hPGrid and phiPGrid index by
        // index, which needs all three grids to have equal counts, as isInputInfoGood ensures by
        // setting them together.
        createFuncDataWithCircleOffset();

        //Fill out func grid points from h and phi.
        if(phiMinusButton.isSelected()){
            // For h-g: Re f = 2·Re h - Re phi and Im f = Im phi. With an h point (0.3, 0.1) and a
            // phi point (0.5, 0.2), f is (0.1, 0.2).
            for(int i = 0; i <= numInteriorCircles; i++)
                for(int j = 0; j <= numCirclePoints-1; j++){
                    funcPGrid.getCircles(i).setDataX(j, 2.0 * hPGrid.getCircles(i).getDataX(j) -
                                phiPGrid.getCircles(i).getDataX(j));
                    funcPGrid.getCircles(i).setDataY(j, phiPGrid.getCircles(i).getDataY(j));
                }

            // Rays use the same formulas over numRays rays of numRayPoints points each.
            for(int i=0; i <= numRays-1; i++)
                for(int j = 0; j <= numRayPoints-1; j++){
                    funcPGrid.getRays(i).setDataX(j, 2.0 * hPGrid.getRays(i).getDataX(j) -
                                phiPGrid.getRays(i).getDataX(j));
                    funcPGrid.getRays(i).setDataY(j, phiPGrid.getRays(i).getDataY(j));
                }
        }
        else{
            // For h+g: Re f = Re phi and Im f = 2·Im h - Im phi; the same points give f = (0.5,
            // 0.0).
            for(int i = 0; i <= numInteriorCircles; i++)
                for(int j = 0; j <= numCirclePoints - 1; j++){
                    funcPGrid.getCircles(i).setDataX(j, phiPGrid.getCircles(i).getDataX(j));
                    funcPGrid.getCircles(i).setDataY(j, 2.0 * hPGrid.getCircles(i).getDataY(j) -
                                phiPGrid.getCircles(i).getDataY(j));
                }

            for(int i = 0; i <= numRays - 1; i++)
                for(int j = 0; j <= numRayPoints - 1; j++){
                    funcPGrid.getRays(i).setDataX(j, phiPGrid.getRays(i).getDataX(j));
                    funcPGrid.getRays(i).setDataY(j, 2.0 * hPGrid.getRays(i).getDataY(j) -
                                phiPGrid.getRays(i).getDataY(j));
                }
        }
    } //end of private void createFuncData()





    /**
     * Creates the phi data.
     */
    private void createPhiData(){
    // Create phi grid data
        for(int i = 0; i <= numInteriorCircles; i++)
            for(int j = 0; j <= numCirclePoints-1; j++){
                // Every domain grid point is evaluated by the phi parser, circles first
                // (numInteriorCircles + 1 of them) and then rays, and the result is stored at the
                // same index of phiPGrid.
                zVal.setRe(domainPGrid.getCircles(i).getDataX(j));
                zVal.setIm(domainPGrid.getCircles(i).getDataY(j));

                zRange = phiFunc(zVal);
                phiPGrid.getCircles(i).setDataX(j, zRange.re());
                phiPGrid.getCircles(i).setDataY(j, zRange.im());
        }

        for(int i = 0; i <= numRays - 1; i++)
            for(int j=0; j <= numRayPoints-1; j++){
                zVal.setRe(domainPGrid.getRays(i).getDataX(j));
                zVal.setIm(domainPGrid.getRays(i).getDataY(j));

                zRange = phiFunc(zVal);
                phiPGrid.getRays(i).setDataX(j, zRange.re());
                phiPGrid.getRays(i).setDataY(j, zRange.im());
        }

    } //end of private void createPhiData()






    /**
     * Clears labels from previous errors.
     */
    private void clearLabels(){
        // Resets the zoom panel's labels, hides the error message, shows the default-domain
        // buttons again and repaints every input field with backgroundColor, removing error
        // colours set by earlier checks.
        zoomPanel.clearLabels();

        errorLabel.setVisible(false);
        phiDefaultDomainButton.setVisible(true);
        funcDefaultDomainButton.setVisible(true);

        phiField.setBackground(backgroundColor);
        omegaField.setBackground(backgroundColor);

        domainXMinField.setBackground(backgroundColor);
        domainXMaxField.setBackground(backgroundColor);
        domainYMinField.setBackground(backgroundColor);
        domainYMaxField.setBackground(backgroundColor);

        phiXMinField.setBackground(backgroundColor);
        phiXMaxField.setBackground(backgroundColor);
        phiYMinField.setBackground(backgroundColor);
        phiYMaxField.setBackground(backgroundColor);

        funcXMinField.setBackground(backgroundColor);
        funcXMaxField.setBackground(backgroundColor);
        funcYMinField.setBackground(backgroundColor);
        funcYMaxField.setBackground(backgroundColor);

        numRaysField.setBackground(backgroundColor);
        numInteriorCirclesField.setBackground(backgroundColor);
        radiusMaxField.setBackground(backgroundColor);
        numPointsPerCircleField.setBackground(backgroundColor);
        numPointsPerRayField.setBackground(backgroundColor);

    }  //end of private void clearLabels()






   /**
     * Checks if information entered in the rays, interior circles and outer
     * radius fields is valid. Changed values are passed on to the polar grids.
     * The zoom centre fields and the points per circle and per ray fields are checked too.
     * Returns false if any of these fields has an error, otherwise true.
     *
     *@return noProblems - boolean indicating if inputs are acceptable.
     */
    private boolean isInputInfoGood(){

        // The zoom panel's centre fields only affect the result; their values are not used here.
        boolean noProblems = true;

        if ((zoomPanel.getXCenterField().hasError()==true) || (zoomPanel.getYCenterField().hasError()==true))
        {
            noProblems = false;
        }
        if (numPointsPerCircleField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            // A count that differs from the one in force is copied to all four grids together and
            // marks them for rebuilding; a matching count leaves the grids untouched. Changing
            // points per circle from 150 to 200 sets the flag and gives each grid 200 circle
            // points.
            tempNumCirclePoints = numPointsPerCircleField.getIntVal();
            if (tempNumCirclePoints != numCirclePoints)
            {
                hasPGridInputChanged = true;
                numCirclePoints = tempNumCirclePoints;
                domainPGrid.setNumCirclePoints(numCirclePoints);
                phiPGrid.setNumCirclePoints(numCirclePoints);
                funcPGrid.setNumCirclePoints(numCirclePoints);
                hPGrid.setNumCirclePoints(numCirclePoints);
            }
        }
        if (numPointsPerRayField.hasError()==true)
        {
            noProblems = false;
        }
        else
        {
            tempNumRayPoints = numPointsPerRayField.getIntVal();
            if (tempNumRayPoints != numRayPoints)
            {
                hasPGridInputChanged = true;
                numRayPoints = tempNumRayPoints;
                domainPGrid.setNumRayPoints(numRayPoints);
                phiPGrid.setNumRayPoints(numRayPoints);
                funcPGrid.setNumRayPoints(numRayPoints);
                hPGrid.setNumRayPoints(numRayPoints);
            }
        }

        if(numRaysField.hasError())
            noProblems = false;
        else{
            tempNumRays = numRaysField.getIntVal();
            if(tempNumRays != numRays){
                hasPGridInputChanged = true;
                numRays = tempNumRays;
                domainPGrid.setNumRays(numRays);
                phiPGrid.setNumRays(numRays);
                funcPGrid.setNumRays(numRays);
                hPGrid.setNumRays(numRays);
            } //end of if(tempNumRays)
        }  //end of else(no error in numRaysField)

        if(numInteriorCirclesField.hasError())
            noProblems = false;
        else{
            tempNumInteriorCircles = numInteriorCirclesField.getIntVal();
            if(tempNumInteriorCircles != numInteriorCircles){
                hasPGridInputChanged = true;
                numInteriorCircles = tempNumInteriorCircles;
                // Grids hold the interior circles plus the outer one, so 9 in the field means 10
                // circles per grid.
                domainPGrid.setNumCircles(numInteriorCircles + 1);
                phiPGrid.setNumCircles(numInteriorCircles + 1);
                funcPGrid.setNumCircles(numInteriorCircles + 1);
                hPGrid.setNumCircles(numInteriorCircles + 1);
            }
        }

        if(radiusMaxField.hasError())
            noProblems = false;
        else{
            tempRadiusMax = radiusMaxField.getDoubleVal();
            // A radius within eps of the current one counts as unchanged, so retyping 1.0 over 1.0
            // triggers no rebuild.
            if(Math.abs(tempRadiusMax - radiusMax) < eps){}
            else{
                hasPGridInputChanged = true;
                radiusMax = tempRadiusMax;
                domainPGrid.setRadiusMax(radiusMax);
                phiPGrid.setRadiusMax(radiusMax);
                funcPGrid.setRadiusMax(radiusMax);
                hPGrid.setRadiusMax(radiusMax);
            }
        }

        return noProblems;

    }  //end of private boolean isInputInfoGood()





    /**
     * Evaluates phi at point z using the parser of the phi field.
     *
     *@param z point at which we wish to evaluate phi
     *@return value of phi at point z
     */
    private Complex phiFunc(Complex z){

        // Evaluates in the parser's complex mode with variable z, as set up in initStuff; the
        // returned object comes from the parser.
        return phiField.getParser().evalFunc(z);

    } // end of private Complex phiFunc(Complex z)






    /**
     * Index 0 of the colour menu receives every grid's circles and index 2 every grid's rays; the
     * listener in initStuff recolours those two groups.
     */
    private void addColor0ObjectsToMenuBar()
    {
        menuBar.addObject(0,domainPGrid.getCircles());
        menuBar.addObject(0,phiPGrid.getCircles());
        menuBar.addObject(0,funcPGrid.getCircles());
        menuBar.addObject(0,hPGrid.getCircles());
    }

    /**
     * Index 1 holds the sketch trace; the listener in initStuff takes no action for it, and it is
     * registered once since the same sketchData object is kept throughout.
     */
    private void addColor1ObjectsToMenuBar()
    {
        menuBar.addObject(1,sketchData);
    }

    private void addColor2ObjectsToMenuBar()
    {
        menuBar.addObject(2,domainPGrid.getRays());
        menuBar.addObject(2,phiPGrid.getRays());
        menuBar.addObject(2,funcPGrid.getRays());
        menuBar.addObject(2,hPGrid.getRays());
    }






    /**
     * Initializes the code that ties GUI components (textboxes and setup phi and
     * omega fields) and tie them together. Also initializes certain instance variables.
     *
     * Wires the colour menu, the range fields, the parsers (complex, with variable z) and the
     * initial grids. The h and f grids are created here so that they exist before the first Graph
     * click.
     */
    private void initStuff(){

        // The colour menu covers the phi and f graphers and places itself in shearToolPanel.
        menuBar = new GrapherMenuBar();
        menuBar.add(phiGrapher);
        menuBar.add(funcGrapher);
        menuBar.setContainer(shearToolPanel);
        menuBar.setBackground(shearToolPanel.getBackground());
        // Default colours are added in index order 0, 1, 2, which the addObject indices and the
        // listener cases rely on.
        menuBar.addDefaultColor(color0);
        menuBar.addDefaultColor(color1);
        menuBar.addDefaultColor(color2);
        menuBar.addPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Only index 0 (circles) and index 2 (rays) are handled: the new colour is set on
                // all four grids and the three graphers are replotted; index 1 falls to default.
                if (evt.getPropertyName().equals("colorChange"))
                {
                    // A new color was chosen for one of the default colors so
                    // need to update all existing objects.
                    switch (menuBar.getColorChange())
                    {
                        case 0:
                            color0 = menuBar.getNewColor();
                            domainPGrid.setCircleColor(color0);
                            phiPGrid.setCircleColor(color0);
                            funcPGrid.setCircleColor(color0);
                            hPGrid.setCircleColor(color0);
                            domainGrapher.plotData();
                            phiGrapher.plotData();
                            funcGrapher.plotData();
                            break;
                        case 2:
                            color2 = menuBar.getNewColor();
                            domainPGrid.setRayColor(color2);
                            phiPGrid.setRayColor(color2);
                            funcPGrid.setRayColor(color2);
                            hPGrid.setRayColor(color2);
                            domainGrapher.plotData();
                            phiGrapher.plotData();
                            funcGrapher.plotData();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        menuBar.init();
        setJMenuBar(menuBar);
        // Clears the placeholder text of the singularity label.
        blankPanelLabel.setText("");
        // Preset list in the order preSetFuncBoxItemStateChanged expects: index 0 is the heading,
        // then eight presets labelled with ω.
        String[] preSetFuncString = {"Pre-set functions","h-g=z-z^2/2,  "+omegaString+"=z",
            "h-g=z,  "+omegaString+"=-z","h-g=z-z^3/3,  "+omegaString+"=z^2","h-g=z/(1-z)^2,  "+omegaString+"=z",
            "h-g=z/(1-z),  "+omegaString+"=z","h+g=z/(1-z),  "+omegaString+"=-z","h-g=1/2*log((1+z)/(1-z)),  "+omegaString+"=-z^2","h-g=1/2*log((1+z+z^2)/(1-2z+z^2)),  "+omegaString+"=-z"};
        preSetFuncBox.setModel(new DefaultComboBoxModel<String>(preSetFuncString));
        omegaLabel.setText(omegaString+"= ");

        // Each choice box is tied to its grapher, its range array and its four fields, so presets
        // and default-domain clicks update all of them at once.
        domainDomainChoiceBox.registerObjects(domainGrapher, domainDomainRange, domainXMinField,
                    domainXMaxField, domainYMinField, domainYMaxField);
        funcDomainChoiceBox.registerObjects(funcGrapher, funcDomainRange, funcXMinField,
                    funcXMaxField, funcYMinField, funcYMaxField);
        phiDomainChoiceBox.registerObjects(phiGrapher, phiDomainRange, phiXMinField,
                    phiXMaxField, phiYMinField, phiYMaxField);

        phiGrapher.init();
        funcGrapher.init();

        zoomErrorMessageLabel.setVisible(false);

        errorLabel.setVisible(false);

        // The integrator gets the same node count that estimateYValues loops over.
        myIntegrator.setNumNodes(numQuadPoints); //default number of points

        // phiGrapher is the zoom target until the mouse first enters a grapher.
        zoomPanel.register(phiGrapher);
        currentGrapher = phiGrapher;
        currentDomainRange = phiDomainRange;

        // Two dimensions match the two entries of initialY and estimatedYVals: real and imaginary
        // parts.
        mySolver.setDimension(2);    // always 2D

        // All three graphers are given the one sketchData object as their sketch trace.
        domainGrapher.setSketchTrace(sketchData);
        phiGrapher.setSketchTrace(sketchData);
        funcGrapher.setSketchTrace(sketchData);

        // Graphers also get their range arrays and fields, the same ones as their choice boxes.
        domainGrapher.registerObjects(domainDomainRange, domainXMinField, domainXMaxField,
                        domainYMinField, domainYMaxField);
        phiGrapher.registerObjects(phiDomainRange, phiXMinField, phiXMaxField,
                        phiYMinField, phiYMaxField);
        funcGrapher.registerObjects(funcDomainRange, funcXMinField, funcXMaxField,
                        funcYMinField, funcYMaxField);

        // Both parsers are switched to complex arithmetic and their variable from x to z, so
        // expressions are typed as functions of z.
        phiField.getParser().setComplex(true);
        phiField.getParser().removeVariable("x");
        phiField.getParser().setVariable("z");

        omegaField.getParser().setComplex(true);
        omegaField.getParser().removeVariable("x");
        omegaField.getParser().setVariable("z");

        phiCursorLocateLabel.setVisible(false);
        domainCursorLocateLabel.setVisible(false);
        funcCursorLocateLabel.setVisible(false);

        //Initialize PolarGrids
        numRayPoints = 50;
        // These values equal the field defaults, so the first isInputInfoGood finds no point-count
        // change; phiPGrid keeps the 50 and 150 set in initComponents.
        numCirclePoints = 150;
        domainPGrid.setNumRayPoints(numRayPoints);
        funcPGrid.setNumRayPoints(numRayPoints);
        hPGrid.setNumRayPoints(numRayPoints);
        domainPGrid.setNumCirclePoints(numCirclePoints);
        funcPGrid.setNumCirclePoints(numCirclePoints);
        hPGrid.setNumCirclePoints(numCirclePoints);

        domainPGrid.setRadiusMax(defaultRadiusMax);
        phiPGrid.setRadiusMax(defaultRadiusMax);
        funcPGrid.setRadiusMax(defaultRadiusMax);
        hPGrid.setRadiusMax(defaultRadiusMax);

        // Grids are built once here so their circles and rays exist for the colour menu and for
        // the first domain plot.
        domainPGrid.createData();
        phiPGrid.createData();
        funcPGrid.createData();
        hPGrid.createData();
        // The grids' circles and rays exist only now, so they are registered with the colour
        // menu here, and again whenever the grids are rebuilt with new arrays.
        addColor0ObjectsToMenuBar();
        addColor1ObjectsToMenuBar();
        addColor2ObjectsToMenuBar();

        domainGrapher.plotData(domainPGrid);  //plot domain grid at start

    } // end of private void initStuff()






    /**
     * Creates the phi and function grid data.
     */
    private void createData(){

        // The phi grid comes first, since createFuncData combines its values with the h grid.
        createPhiData();
        createFuncData();

    } //end of private void createData()







    /**
     * Estimates missing y values using Gauss-Legendre quadrature.
     *
     * @param beginInterval lower limit of integration
     * @param endInterval upper limit of integration
     * @param func function to integrate
     */
    private void estimateYValues(double beginInterval, double endInterval, MultiDerivFuncAbstractClass func){
        // One Gauss-Legendre step: the caller puts the start value in estimatedYVals, and on
        // return it holds that value plus the sum of weight times integrand over the interval's
        // nodes. The interval may run backwards, with begin above end, as in the outer circle's
        // fill-in.
        myIntegrator.setA(beginInterval);
        myIntegrator.setB(endInterval);
        myIntegrator.findNodesAndWeights();
        nodes = myIntegrator.getNodes();
        weights = myIntegrator.getWeights();

        for(int i=0 ; i <= numQuadPoints-1; i++){
            // The integrand is evaluated with the running sum as its state, so each node sees the
            // values already added by earlier nodes rather than the start value.
            funcVals = func.f(nodes[i], estimatedYVals);
            estimatedYVals[0] = estimatedYVals[0] + funcVals[0] * weights[i];
            estimatedYVals[1] = estimatedYVals[1] + funcVals[1] * weights[i];
        } //end for
    } //end of private void estimateYValues(double beginInterval, double endInterval, MultiDerivFuncAbstractClass func)






    /**
     * Estimates the value at the error location by quadrature, then resumes
     * solving the ODE from there, recursing on further errors.
     */
    private void dealWithErrors(int errorLocation, int numPoints, double h, double initialT,
                         double [] dataX, double [] dataY, MultiDerivFuncAbstractClass func){

        // Point errorLocation is estimated from point errorLocation - 1 by one quadrature step
        // over [initialT + (errorLocation-1)·h, initialT + errorLocation·h], so errorLocation must
        // be at least 1; with h = 1/49 and errorLocation 49, the step runs from 48/49 to 1.
        estimatedYVals[0] = dataX[errorLocation-1];
        estimatedYVals[1] = dataY[errorLocation-1];
        estimateYValues(initialT + (errorLocation-1) * h, initialT + errorLocation * h, func);
        dataX[errorLocation] = estimatedYVals[0];
        dataY[errorLocation] = estimatedYVals[1];

        // If the patched point is not the last, the solver restarts from it with numPoints -
        // errorLocation points, e.g. 30 points from index 20 of 50.
        if(errorLocation < numPoints - 1){
            mySolver.setInitialT(initialT + errorLocation * h);
            mySolver.setNumPoints(numPoints - errorLocation);
            mySolver.solveODEWithErrorChecking(estimatedYVals);
            // A further failure at relative step s keeps the good points at indices errorLocation
            // + 1 to errorLocation + s - 1 and recurses at errorLocation + s; recursion ends when
            // a run finishes cleanly or the failing point is the last one.
            if(mySolver.hasError()){
                for(int i=1; i <= mySolver.getErrorStepNum() - 1; i++){
                    dataX[errorLocation + i] = mySolver.getYVals(0)[i];
                    dataY[errorLocation + i] = mySolver.getYVals(1)[i];
                } //end of for
                dealWithErrors(errorLocation + mySolver.getErrorStepNum(), numPoints, h, initialT,
                        dataX, dataY, func);
            } //end of if(mySolver.hasError())
            else
                for(int i=1; i <= numPoints - errorLocation - 1; i++){
                    dataX[errorLocation + i] = mySolver.getYVals(0)[i];
                    dataY[errorLocation + i] = mySolver.getYVals(1)[i];
                } //end of else

            // The start value of t and the point count are put back for the caller; the step h and
            // the final value were never changed here.
            mySolver.setInitialT(initialT);
            mySolver.setNumPoints(numPoints);
        } //end of if(errorLocation < numPoints - 1)

    } //end of private void dealWithErrors(int errorLocation, int numPoints)






  /**
   * Integrates function to create sketch data.
   */
    private Complex integrateForSketchData(double cursorX, double cursorY, int localNumRayPoints){
        Complex answer = new Complex();
        // The cursor's distance from the centre sets the ray length; the angle comes from getTheta
        // applied to the offset from the centre.
        double sketchRadius = Math.sqrt((cursorX - centerX) * (cursorX - centerX)
                    + (cursorY - centerY)*(cursorY - centerY));

        // Point count, step, interval and start value are all reset, so settings left from
        // createData do not carry over; the integrand is the one chosen at the mouse press. At the
        // centre itself the radius and step are 0 and getTheta returns NaN.
        mySolver.setNumPoints(localNumRayPoints);
        mySolver.setH(sketchRadius/(localNumRayPoints-1));
        mySolver.setInitialT(0.0);
        mySolver.setFinalT(sketchRadius);
        // Integration starts from (0, 0) at radius 0.
        initialY[0] = 0.0;
        initialY[1] = 0.0;
        mySolver.setInitialY(initialY);

        hMinusGRadiusFunc.setTheta(getTheta(cursorX - centerX, cursorY - centerY));
        hPlusGRadiusFunc.setTheta(getTheta(cursorX - centerX, cursorY - centerY));
        mySolver.solveODEWithErrorChecking();  //solve the ODE
        // A failed solve shows a message, but the value at the last index is still returned.
        if(mySolver.hasError()){
            errorLabel.setText("Error occurred during integration.");
            errorLabel.setVisible(true);
        }
        // The value at the last point, which lies at the cursor, is the result.
        answer.setRe(mySolver.getYVals(0,localNumRayPoints-1));
        answer.setIm(mySolver.getYVals(1,localNumRayPoints-1));

        return answer;

    } //end of private Complex integrateForSketchData(double cursorX, double cursorY)






  /**
   * Creates the sketch data to plot on function graphers.
   */
    private Complex createFuncSketchData(Complex zIn){
        // Integrates h out to the point with numRayPoints points and evaluates phi there.
        Complex answer = new Complex(), hAnswer = integrateForSketchData(zIn.re(), zIn.im(),
            numRayPoints), phiAnswer = phiFunc(zIn);

        // Same combination as createFuncData, for one point: with h = (0.3, 0.1) and phi = (0.5,
        // 0.2), h-g gives (0.1, 0.2) and h+g gives (0.5, 0.0).
        if(phiMinusButton.isSelected()){
            answer.setRe(2 * hAnswer.re() - phiAnswer.re());
            answer.setIm(phiAnswer.im());
        }
        else{
            answer.setRe(phiAnswer.re());
            answer.setIm(2 * hAnswer.im() - phiAnswer.im());
        }

        return answer;

    } //end of private Complex createFuncSketchData
} //end of public class ShearTool
